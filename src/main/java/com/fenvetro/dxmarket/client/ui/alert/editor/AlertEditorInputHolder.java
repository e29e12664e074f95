/*
 * Adapts the order field watcher to a PriceSliderItem: the value written to the field is the
 * item's text, the displayed title is its editor text, and validating typed input applies it to
 * the item, so a validation also updates the item. Suggestion requests are forwarded to the given
 * SuggestionCallback.
 */
package com.fenvetro.dxmarket.client.ui.alert.editor;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderFieldWatcher;

import unnamed.FormattingApi;
import unnamed.PriceSliderItem;
import unnamed.SuggestionCallback;
import unnamed.ViewSetSpec;

public abstract class AlertEditorInputHolder extends OrderFieldWatcher {

    public AlertEditorInputHolder(Context context, ViewSetSpec spec, SuggestionCallback suggestionCallback, FormattingApi priceFormatter) {
        // The lambda passes each holder and text straight on to setSuggestions.
        super(context, spec, (holder, text) -> suggestionCallback.setSuggestions(holder, text), priceFormatter);
    }

    protected String getTitle(PriceSliderItem model) {
        return model.getEditorText();
    }

    protected boolean applyValue(PriceSliderItem model, String value) {
        return model.applyText(value);
    }

    protected String getValue(PriceSliderItem model) {
        return model.getText();
    }

    @Override
    protected String formatValue(Object model) {
        return getValue((PriceSliderItem) model);
    }

    @Override
    protected String formatDisplay(Object model) {
        return getTitle((PriceSliderItem) model);
    }

    @Override
    protected boolean isValid(Object model, String value) {
        return applyValue((PriceSliderItem) model, value);
    }
}
