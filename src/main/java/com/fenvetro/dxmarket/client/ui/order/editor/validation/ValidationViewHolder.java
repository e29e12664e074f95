/*
 * Toggles an order-editor row between an error layout and its normal input layout. Updates pass
 * from convertUpdate into updateState. Two marker objects, STATE_INVALID and STATE_VALID, are
 * compared with Object.equals, and any other update leaves the views as they were. The error
 * message names the tradable instrument from the application's InstrumentRepository, formatted by
 * the injected FormattingApi.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.validation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.MarketQuote;

public class ValidationViewHolder extends SimpleViewHolder {
    /**
     * Plain Object markers compare by identity, so callers must pass these exact instances; a new
     * Object never matches.
     */
    public static final Object STATE_INVALID = new Object();
    public static final Object STATE_VALID = new Object();

    private final View inputContainer;
    private final View labelView;
    private final View footerView;
    private final TextView errorText;
    private final FormattingApi messageFormatter;

    public ValidationViewHolder(Context context, View itemView, Listener clickListener, FormattingApi messageFormatter) {
        super(context, itemView, clickListener);
        inputContainer = ViewUtils.findView(itemView, AppResources.id.input_container);
        labelView = ViewUtils.findView(itemView, AppResources.id.input_label);
        footerView = ViewUtils.findView(itemView, AppResources.id.input_footer);
        errorText = (TextView)ViewUtils.findView(itemView, AppResources.id.error_text);
        this.messageFormatter = messageFormatter;
    }

    @Override
    protected Object convertUpdate(Object update) {
        return updateState(update);
    }

    /**
     * Returns null for every update, so convertUpdate yields null whichever state was applied.
     */
    protected MarketQuote updateState(Object update) {
        if (STATE_INVALID.equals(update)) {
            ViewUtils.setVisible(inputContainer, false);
            ViewUtils.setVisible(errorText, true);
            // Label and footer use INVISIBLE instead of gone, so they keep their layout space
            // while the error is shown.
            labelView.setVisibility(View.INVISIBLE);
            footerView.setVisibility(View.INVISIBLE);
            errorText.setText(
                    getString(AppResources.string.instrument_validation_error, messageFormatter.getFormattedSymbol(getDxApplication().getDataComponent()
                            .get(InstrumentRepository.class).getTradableInstrument()))
            );
        } else if (STATE_VALID.equals(update)) {
            ViewUtils.setVisible(errorText, false);
            ViewUtils.setVisible(inputContainer, true);
            labelView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
