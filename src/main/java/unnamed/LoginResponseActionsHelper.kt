/*
 * Builds popup dialogs from a LoginResponse; createOptionalUpdatePopup decides from the message
 * whether createUpdatePopup is called at all.
 */
package unnamed

import android.content.Context

/**
 * Popups for the server's answer to a login or logout: they show the answer's message (its error
 * details, else its error text) with an OK button.
 */
object LoginResponseActionsHelper {

    fun createUpdatePopup(context: Context, response: LoginResponse, onDismiss: () -> Unit): PopupDialogFragment {
        return popupDialog {
            it.setTitle(context.getString(AppResources.string.update_notification))
            it.setContent(messageOf(response))
            it.setPositiveButton(context.getString(AppResources.string.ok)) { it.dismiss() }
            it.setOnDismiss(onDismiss)
        }
    }

    /**
     * Null when the answer carries no message.
     */
    fun createOptionalUpdatePopup(context: Context, response: LoginResponse, onDismiss: () -> Unit): PopupDialogFragment? {
        // The message is worked out here and again inside createUpdatePopup, so the two checks
        // always agree on the same response.
        return if (messageOf(response).isEmpty()) null else createUpdatePopup(context, response, onDismiss)
    }

    /**
     * While errorTO is still the default, the plain error string is shown; any other errorTO
     * supplies its own message.
     */
    private fun messageOf(response: LoginResponse): String =
        if (response.errorTO.isDefault) response.error else response.errorTO.message
}
