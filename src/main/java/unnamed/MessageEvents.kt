/*
 * Gathers the user-facing message and error streams that screens watch. Each show or handle call
 * wraps its input in a UiMessage or UiError and posts it to a mutable stream, while the matching
 * read-only LiveData property is the view for observers. Several methods are plain aliases that
 * end in the same two posting paths.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MessageEvents {

    val messageEvents = SingleEventLiveData<UiMessage>()

    val errorEvents = SingleEventLiveData<UiError>()

    /**
     * Read-only views, so observers cannot post to the streams.
     */
    val messages: LiveData<UiMessage>
        get() = messageEvents

    val errors: LiveData<UiError>
        get() = errorEvents

    /**
     * App-wide events open screens follow (menu refresh; code 16 finishes the screens that opt in).
     */
    val appEvents = MutableLiveData<AppEvent>()

    fun showFormattedMessage(messageId: Int, vararg args: Any) {
        // postValue allows calls from background threads; the text is built from the format
        // resource and its arguments before posting.
        messageEvents.postValue(UiMessage(fromFormatResource(messageId, *args)))
    }

    /**
     * Errors are only shown here; handling adds nothing beyond posting.
     */
    fun handleError(error: ErrorDetails) = showError(error)

    fun showError(error: ErrorDetails) {
        errorEvents.postValue(UiError(error))
    }

    fun showMessage(messageId: Int, vararg args: Any) = showFormattedMessage(messageId, *args)

    fun showMessage(message: CharSequence, onClickListener: View.OnClickListener? = null) {
        messageEvents.postValue(UiMessage(message, onClickListener))
    }

    fun show(message: CharSequence, onClickListener: View.OnClickListener?) = showMessage(message, onClickListener)
}
