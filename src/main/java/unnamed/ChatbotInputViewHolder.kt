/*
 * Wires the chatbot input row to ChatbotViewModel. The text field is bound to inputText, and both
 * the keyboard send action and the send button call sendMessage. The send button is visible only
 * while the input text is non-empty. All wiring happens in onModelChanged, so model must be set
 * before it runs.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.view.bindText

class ChatbotInputViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseViewHolder<ChatbotViewModel>(rootView, lifecycleOwner) {

    private val messageInput by lazy { rootView.findViewById<EditText>(R.id.chatbot_message_input) }

    override fun onModelChanged() {
        super.onModelChanged()
        messageInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                model.sendMessage()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        bindText(messageInput, model.inputText)
        val sendButton: View = rootView.findViewById<View>(R.id.chatbot_send_button)
        sendButton.setOnClickListener { model.sendMessage() }
        // Each change of inputText re-evaluates the button, so typing the first character shows it
        // and clearing the field hides it again.
        observe(model.inputText.value, lifecycleOwner) { messageText ->
            sendButton.setVisibleOrGone(messageText.isNotEmpty())
        }
    }

}
