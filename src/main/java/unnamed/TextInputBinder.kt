/*
 * Binds a TextInputLayout to a RespondLiveData of InputState in both directions: each state change
 * updates the text and the error flag, and typing writes the trimmed text back and clears the
 * error.
 */
package unnamed

import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import com.google.android.material.textfield.TextInputLayout

object TextInputBinder {
    fun bind(view: TextInputLayout, text: RespondLiveData<InputState>) {
        val viewLifecycle = view.lifecycleOf()
        text.liveData.switchOn(viewLifecycle.startedState).observeForever(Observer { value ->
            val state = value.cast<InputState>()
            view.editText?.let { editText ->
                if (editText.text.toString().trim() != state.text) {
                    editText.setText(state.text)
                }
                // A single space turns on the error styling without showing any message text.
                view.error = if (state.error) " " else null
            }
        })
        view.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextValueChanged(s: String) {
                text.update {
                    it.text = s.trim()
                    it.error = false
                }
            }
        })
    }
}
