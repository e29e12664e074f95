/*
 * Gives an OrderFieldWatcher its price-specific answers: the price error as the value, the price
 * text as the display, and whether typed text is accepted. A null order yields empty strings and
 * accepts any text. The class is abstract, and the holder subclasses it to supply getOrder.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderFieldWatcher;

import unnamed.BaseQuote;
import unnamed.ConfiguredSession;
import unnamed.FormattingApi;
import unnamed.InputSettings;
import unnamed.PriceInput;
import unnamed.ViewSetSpec;

public abstract class PriceTextAdapter<OT extends BaseQuote> extends OrderFieldWatcher<OT> {

    protected PriceTextAdapter(Context context, ViewSetSpec binding, InputSettings settings, FormattingApi formatter) {
        super(context, binding, settings, formatter);
    }

    @Override
    protected String formatValue(OT order) {
        return order != null ? ((PriceInput) order).getPriceError() : "";
    }

    @Override
    protected boolean isValid(OT order, String text) {
        // ConfiguredSession orders accept any text; otherwise the result of
        // applyPrimaryInput(text) decides.
        return order == null || order instanceof ConfiguredSession || order.applyPrimaryInput(text);
    }

    @Override
    protected String formatDisplay(OT order) {
        return order != null ? order.getPriceText() : "";
    }

}
