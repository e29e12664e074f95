/*
 * Sends UI messages and errors to every attached displayer as text plus an optional click
 * listener. The started flag gates every show, and attach keeps the displayer list free of
 * duplicates. Stop both dismisses and drops every displayer, so after a restart each displayer
 * must attach again before anything reaches it.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Shows messages and errors on the attached displayers while started. Nothing is queued: a
 * message that arrives while stopped, or with no displayer attached, is not shown.
 */
class NotificationManager(private val app: DXMarketApplication) {
    private val displayers = mutableListOf<Displayer>()
    private var started = false

    fun start() {
        started = true
    }

    /**
     * Closes whatever is shown and detaches every displayer.
     */
    fun stop() {
        started = false
        displayers.forEach { it.dismiss() }
        displayers.clear()
    }

    fun attach(displayer: Displayer) {
        // A displayer attached twice is kept once, so a single detach removes it.
        if (displayer !in displayers) {
            displayers.add(displayer)
        }
    }

    fun detach(displayer: Displayer) {
        // Detaching does not dismiss what that displayer is currently showing.
        displayers.remove(displayer)
    }

    fun handleEvent(message: UiMessage) {
        // The message text is resolved against the application, and its click listener is passed
        // on unchanged.
        show(message.text(app), message.onClickListener)
    }

    /**
     * A server error shows its message; otherwise the error's message resource is shown.
     */
    fun handleEvent(error: UiError) {
        val details = error.error
        // Errors are always shown without a click listener.
        show(if (details != null) details.message else app.getString(error.messageId), null)
    }

    private fun show(text: CharSequence, onClickListener: android.view.View.OnClickListener?) {
        if (started) {
            displayers.forEach { it.show(text, onClickListener) }
        }
    }
}
