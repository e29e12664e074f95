/*
 * Shows push-style messages as a Snackbar. Each show call creates a snackbar with fixed styling
 * and a dismiss callback, then optionally adds an icon and a click action. It then runs the
 * configure hook, shows it and plays the default notification sound. The last snackbar shown is
 * kept so dismiss can close it.
 */
package unnamed

import android.content.Context
import android.media.RingtoneManager
import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.google.android.material.snackbar.Snackbar

/**
 * Implementation of push messaging model that shows messages via snackbar.
 */
open class SnackbarMessenger(view: View) : BaseSnackbarMessenger(view) {

    companion object {
        /**
         * Snackbar.make takes a positive duration in milliseconds, so messages stay about seven
         * seconds.
         */
        private const val SNACKBAR_DURATION_MS = 7000
    }

    /**
     * Holds only the most recently shown snackbar. Earlier ones are not tracked by dismiss.
     */
    private var snackbar: Snackbar? = null
    /**
     * Replaced each time createSnackbar runs, so it refers to the newest snackbar's callback.
     */
    private var dismissCallback: Snackbar.Callback? = null

    override fun showWithIcon(message: CharSequence, imageId: Int, onClickListener: View.OnClickListener?) {
        val snackbar = createSnackbar(message)
        setIcon(snackbar, imageId)
        setAction(snackbar, onClickListener)
        configure(snackbar)
        showSnackbar(snackbar)
    }

    override fun show(message: CharSequence, onClickListener: View.OnClickListener?) {
        val snackbar = createSnackbar(message)
        setAction(snackbar, onClickListener)
        configure(snackbar)
        showSnackbar(snackbar)
    }

    /**
     * Runs just before showing. TopSnackbarMessenger overrides it to move the snackbar to the top.
     */
    protected open fun configure(snackbar: Snackbar) {
        // NOP
    }

    override fun dismiss() {
        this.snackbar?.let { snackbar ->
            snackbar.dismiss()
            // Detaches the forwarding callback from this snackbar after dismissing it.
            snackbar.removeCallback(dismissCallback)
        }
    }

    protected open fun createSnackbar(message: CharSequence): Snackbar {
        val snackbar =
                Snackbar.make(view, message, SNACKBAR_DURATION_MS)
        val snacktextView = snackbar.getView().findViewById<View>(
                AppResources.id.snackbar_text
        ) as TextView
        // Allows long multi-line event texts up to 10 lines.
        snacktextView.maxLines = 10
        snacktextView.setTextColor(
                ResourceUtils.resolveColor(view.context, AppResources.attr.snackbar_text_color)
        )
        snackbar.getView().setBackgroundColor(
                ResourceUtils.resolveColor(view.context, AppResources.attr.snackbar_background_color)
        )
        // Forwards dismissal to the inherited callback, if one is set.
        dismissCallback = object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, i: Int) {
                callback?.onDismiss()
            }
        }
        snackbar.addCallback(dismissCallback)
        return snackbar
    }

    private fun showSnackbar(snackbar: Snackbar) {
        this.snackbar = snackbar
        snackbar.show()
        playSound(snackbar.getContext())
    }

    private fun setAction(snackbar: Snackbar, listener: View.OnClickListener?) {
        if (listener != null) {
            // The listener goes on the whole snackbar view, so a tap anywhere on it triggers the
            // click. With null, no listener is set.
            snackbar.getView().setOnClickListener(listener)
        }

    }

    private fun setIcon(snackbar: Snackbar, imageId: Int) {
        val snackTextView =
                snackbar.getView().findViewById<TextView>(AppResources.id.snackbar_text)
        // Places the icon at the start of the text, with a padding from dimens.
        snackTextView.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0)
        snackTextView.compoundDrawablePadding =
                snackbar.getContext().resources.getDimensionPixelSize(AppResources.dimen.snackbar_icon_padding)
    }

    private fun playSound(context: Context) {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // getRingtone can return null, hence the safe call.
        val r = RingtoneManager.getRingtone(context, notification)
        r?.play()
    }
}
