/*
 * Holds the bottom and top messengers that the current screen sets, plus a resumed flag that
 * resume and pause toggle. showMessage and showError each resolve their text and funnel into show,
 * which drops everything while not resumed.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Shows UI messages and errors on the current screen's snackbars: on the top one when the user
 * placed notifications at the top and the screen has a top container, otherwise on the bottom one.
 * Nothing is queued: a message that arrives while paused, or with no messenger set, is not shown.
 */
class MessageDisplay(private val app: DXMarketApplication) {
    private var messenger: SnackbarMessenger? = null
    private var topMessenger: SnackbarMessenger? = null
    /**
     * False from construction until the first resume, so messages that arrive before it are
     * dropped.
     */
    private var resumed = false

    fun setMessenger(messenger: SnackbarMessenger?) {
        this.messenger = messenger
    }

    fun setTopMessenger(messenger: SnackbarMessenger?) {
        topMessenger = messenger
    }

    fun resume() {
        resumed = true
    }

    /**
     * Closes whatever is shown, since the screen showing it is going away.
     */
    fun pause() {
        resumed = false
        messenger?.dismiss()
        topMessenger?.dismiss()
    }

    fun showMessage(message: UiMessage) {
        show(message.text(app), message.onClickListener)
    }

    /**
     * A server error shows its message; otherwise the error's message resource is shown.
     */
    fun showError(error: UiError) {
        val details = error.error
        // Errors are always shown without a click action.
        show(if (details != null) details.message else app.getString(error.messageId), null)
    }

    private fun show(text: CharSequence, onClickListener: View.OnClickListener?) {
        if (resumed) {
            // Copied to a local, so the null check and the show call use the same messenger.
            val top = topMessenger
            // The setting is read for every message, so a changed position applies to the next
            // one. With TOP chosen but no top messenger set, the bottom one is used.
            val atTop = app.currentDataHolder.userPlatformNotificationsPosition().get() == SnackbarPosition.TOP.id
            (if (top != null && atTop) top else messenger)?.show(text, onClickListener)
        }
    }
}
