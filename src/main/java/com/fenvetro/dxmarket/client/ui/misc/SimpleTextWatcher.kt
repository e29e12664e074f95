package com.fenvetro.dxmarket.client.ui.misc

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    /**
     * Passes a String copy of the text, so subclasses only override onTextValueChanged.
     */
    override fun afterTextChanged(s: Editable) {
        onTextValueChanged(s.toString())
    }

    /**
     * Same as [afterTextChanged], called when the text value has been updated.
     * Receives the text as a [String] instead of an [Editable].
     *
     * @param text The updated text.
     */
    open fun onTextValueChanged(text: String) {
    }

    /**
     * Intentionally empty; subclasses only see the final text.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not implemented.
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Not implemented.
    }
}
