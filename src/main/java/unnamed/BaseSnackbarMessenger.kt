/*
 * Keeps the anchor view and a nullable dismiss callback that callers may set or clear; subclasses
 * do the showing.
 */
package unnamed

import android.view.View

/**
 * A [Displayer] that shows its messages over [view].
 */
abstract class BaseSnackbarMessenger(protected val view: View) : Displayer {

    /**
     * Told when the shown message is dismissed.
     */
    var callback: DismissCallback? = null

    fun interface DismissCallback {
        fun onDismiss()
    }
}
