package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import unnamed.ErrorFieldStyler;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.InputSettings;
import unnamed.Listener;
import unnamed.SuggestionCallback;

/**
 * Variant whose text updates go through a FormattingApi, both for comparing amounts and for
 * writing them.
 */
public abstract class GedikGenericOrderViewHolder<OT extends ExecutionNode, T> extends GenericOrderViewHolder<OT, T> {
    private final FormattingApi formatter;
    private final InputSettings inputSettings = new InputSettings();

    public GedikGenericOrderViewHolder(Context context, View rootView, Listener eventListener, FormattingApi formatter) {
        super(context, rootView, eventListener);
        this.formatter = formatter;
    }

    /**
     * This runs from the base constructor before formatter is assigned, so it must not use
     * formatter.
     */
    @Override
    protected SuggestionCallback createBinder() {
        return new ErrorFieldStyler();
    }

    /**
     * Unlike the base version, this always takes the formatted path; an empty field never gets the
     * text as a hint.
     */
    @Override
    protected void setTextWithWatcher(EditText editText, CharSequence text, boolean enabled, TextWatcher textWatcher) {
        if (editText == null) {
            return;
        }

        // The watcher is detached while the text is set programmatically, so it does not react as
        // if the user had typed. It is reattached afterwards.
        editText.removeTextChangedListener(textWatcher);
        setFormattedText(editText, text, formatter);
        editText.setEnabled(enabled);
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Sets the hint and, when its amount (read as this formatter reads it) differs, the text, with
     * the watcher detached so the update does not reach it.
     */
    protected void setTextSilently(EditText editText, String text, String hint, TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
        editText.setHint(hint);
        setFormattedText(editText, text, formatter);
        editText.addTextChangedListener(textWatcher);
    }

    protected void setFormattedText(EditText editText, CharSequence text, FormattingApi formatter) {
        setFormattedTextIfChanged(editText, text, formatter);
    }

    public static boolean setFormattedTextIfChanged(EditText editText, CharSequence text, FormattingApi formatter) {
        return applyFormatted(editText, text, true, formatter);
    }

    /**
     * Skips the update when both texts parse to the same amount under this formatter, or when the
     * new text is "N/A".
     */
    public static boolean applyFormatted(EditText editText, CharSequence text, boolean checkIfChanged, FormattingApi formatter) {
        String oldText = editText.getText().toString();

        if (checkIfChanged && (formatter.parseAmount(oldText) == formatter.parseAmount(text.toString()) || text.equals("N/A"))) {
            return false;
        }

        int selectionStart = editText.getSelectionStart();
        editText.setText(text);
        // Clamped to the length the field actually holds after setText, so setSelection stays in
        // range.
        int newSelectionPos = Math.min(selectionStart, editText.getText().length());
        editText.setSelection(newSelectionPos);
        return true;
    }

    /**
     * Shows the message as the field's error, or clears it for a valid field; the text is left
     * alone, so a text watcher calling this is not triggered again.
     */
    public static void showMessage(EditText editText, CharSequence message, boolean valid, FormattingApi formatter) {
        editText.setError(valid ? null : message);
    }

    /**
     * Uses ',' as the decimal separator.
     */
    public static String stripLeadingZeros(String string, EditText editText) {
        return trimLeadingZeros(string, editText, ',');
    }

    protected final FormattingApi getFormatter() {
        return formatter;
    }

    /**
     * How the holder's text watchers put formatted text back into their fields.
     */
    protected InputSettings getInputSettings() {
        return inputSettings;
    }
}
