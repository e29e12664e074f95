/*
 * Normalizes an EditText on focus changes. On losing focus, blank or whitespace-only text is
 * replaced by getText(). On gaining focus, a field holding exactly "0" becomes a single space.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.view.View;
import android.widget.EditText;

public abstract class TextFieldFocusListener implements View.OnFocusChangeListener {

    public abstract String getText();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && ((EditText) v).getText().toString().trim().length() == 0) {
            ((EditText) v).setText(getText());
        } else if (hasFocus && ((EditText) v).getText().toString().equals("0")) {
            ((EditText) v).setText(" ");
        }

    }
}
