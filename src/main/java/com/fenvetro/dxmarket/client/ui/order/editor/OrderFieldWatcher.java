package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import unnamed.FieldTextUpdater;
import unnamed.FormattingApi;
import unnamed.ViewSetSpec;

/**
 * Validates an edited order field after every text change, shows an error for invalid input and
 * then rewrites the field with the formatted value.
 */
public abstract class OrderFieldWatcher<OT> extends SimpleTextWatcher {

    private final FieldTextUpdater textUpdater;
    private final ViewSetSpec<EditText> editTextHolder;
    private final Context context;
    private FormattingApi errorDisplay;

    public OrderFieldWatcher(
            Context context,
            ViewSetSpec<EditText> editTextHolder,
            FieldTextUpdater textUpdater,
            FormattingApi errorDisplay) {
        this.context = context;
        this.editTextHolder = editTextHolder;
        this.textUpdater = textUpdater;
        this.errorDisplay = errorDisplay;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OT order = getOrder();
        EditText editText = editTextHolder.getPrimary();
        String text = editText.getText().toString();
        if (!isValid(order, text)) {
            GedikGenericOrderViewHolder.showMessage(editText,
                    BundleUtils.join(GedikGenericOrderViewHolder.stripLeadingZeros(text, editText), formatValue(order)),
                    false, errorDisplay);
        }
        String display = formatDisplay(order);
        // The text is set now and again on the next UI loop pass, so the formatted value wins over
        // an edit applied after this callback; that pass takes the value as it is then (keys typed
        // in between have changed it).
        textUpdater.setText(editTextHolder, display);
        editText.post(new Runnable() {
            @Override
            public void run() {
                textUpdater.setText(editTextHolder, formatDisplay(getOrder()));
            }
        });
    }

    protected abstract String formatValue(OT order);

    protected abstract OT getOrder();

    protected abstract String formatDisplay(OT order);

    protected abstract boolean isValid(OT order, String text);
}
