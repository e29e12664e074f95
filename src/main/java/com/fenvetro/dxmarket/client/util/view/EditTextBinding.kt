/*
 * Two-way binding between an EditText's content and a RespondLiveData of String. Incoming values
 * are applied only while the view's lifecycle is started. Every edit is reported back through
 * response once the text has changed.
 */
package com.fenvetro.dxmarket.client.util.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.fenvetro.dxmarket.client.util.extensions.unwrap
import unnamed.RespondLiveData
import unnamed.switchOn

fun bindText(view: EditText, text: RespondLiveData<String>) {
    val lifecycle = view.lifecycleOf()
    text.value.switchOn(lifecycle.startedState).observeForever {
        val newText: String = it.unwrap()
        // Without this check, an echo of what the user just typed would go through setText,
        // replace the text and fire afterTextChanged again with the same string.
        if (view.text.toString() != newText) {
            view.setText(newText)
        }
    }
    view.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string, so the bound value is never null.
            text.response(s?.toString() ?: "")
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}
