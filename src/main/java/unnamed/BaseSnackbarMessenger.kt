package unnamed

import android.view.View

/**
 * A [Displayer] that shows its messages over [view].
 */
abstract class BaseSnackbarMessenger(protected val view: View) : Displayer
