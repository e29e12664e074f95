package unnamed

import android.view.View

/**
 * One-shot event streams for transient messages and errors shown by the UI.
 */
class MessageEvents {

    val messageEvents = SingleEventLiveData<UiMessage>()

    val errorEvents = SingleEventLiveData<UiError>()

    fun showFormattedMessage(messageId: Int, vararg args: Any) {
        // The resource id and args are formatted later, where a Context is available.
        messageEvents.postValue(UiMessage(fromFormatResource(messageId, *args)))
    }

    fun showError(error: ErrorDetails) {
        errorEvents.postValue(UiError(error))
    }

    fun showMessage(message: CharSequence, onClickListener: View.OnClickListener? = null) {
        messageEvents.postValue(UiMessage(message, onClickListener))
    }
}
