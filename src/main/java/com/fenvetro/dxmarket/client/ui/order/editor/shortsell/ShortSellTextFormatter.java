/*
 * Turns a ShortSellType into display text. Each of the five known types maps to its own string
 * resource, and any other value falls back to the formatting API's empty value.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.shortsell;

import android.content.Context;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.ShortSellType;
import unnamed.DisplayTextFormatter;

public class ShortSellTextFormatter implements DisplayTextFormatter<ShortSellType> {
    private final FormattingApi formattingApi;

    public ShortSellTextFormatter(FormattingApi formattingApi) {
        this.formattingApi = formattingApi;
    }

    @Override
    public String format(Context context, ShortSellType item) {
        // The constant is the receiver of equals, so a null item matches no branch and ends at the
        // empty-value fallback instead of throwing.
        if (ShortSellType.NORMAL.equals(item)) {
            return context.getString(AppResources.string.short_sell_type_normal);
        } else if (ShortSellType.SHORT_SALE.equals(item)) {
            return context.getString(AppResources.string.short_sell_type_short_sale);
        } else if (ShortSellType.TRANSFER.equals(item)) {
            return context.getString(AppResources.string.short_sell_type_transfer);
        } else if (ShortSellType.DAILY_SHORT_SALE.equals(item)) {
            return context.getString(AppResources.string.short_sell_type_daily_short_sale);
        } else if (ShortSellType.CLOSURE.equals(item)) {
            return context.getString(AppResources.string.short_sell_type_closure);
        } else {
            return formattingApi.getEmptyValue();
        }
    }
}
