/*
 * Contract only: both show methods take a nullable click listener, showWithIcon adds an image id,
 * and dismiss hides the message.
 */
package unnamed

import android.view.View

/**
 * Shows one message at a time to the user, optionally with an icon and a tap action.
 */
interface Displayer {
    fun show(message: CharSequence, onClickListener: View.OnClickListener?)

    fun showWithIcon(message: CharSequence, imageId: Int, onClickListener: View.OnClickListener?)

    fun dismiss()
}
