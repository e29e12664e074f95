/*
 * Looks up the input method service once at construction and uses it on every focus gain; losing
 * focus does nothing.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * When an order field gets focus, puts the cursor after its text and shows the keyboard for it.
 */
public class EditFocusListener implements View.OnFocusChangeListener {
    private final InputMethodManager inputMethodManager;

    public EditFocusListener(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            // Selecting at the text's length puts the caret after the last character, e.g. after
            // all four of "12.5"; views that are not EditText skip this but still get the
            // keyboard.
            editText.setSelection(editText.getText().length());
        }
        // getSystemService can return null, and then the keyboard step is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
