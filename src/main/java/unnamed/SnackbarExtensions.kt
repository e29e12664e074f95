/*
 * Repositions a snackbar by rewriting the gravity of its view's layout params, keeping it centred
 * horizontally.
 */
package unnamed

import android.view.Gravity
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Places the snackbar at the top of its parent for [SnackbarPosition.TOP]'s id, at the bottom
 * otherwise.
 */
fun Snackbar.setPosition(position: Int) {
    val gravity = (if (SnackbarPosition.fromId(position) == SnackbarPosition.TOP) Gravity.TOP else Gravity.BOTTOM) or
            Gravity.CENTER_HORIZONTAL
    val params = view.layoutParams
    // Only CoordinatorLayout and FrameLayout params carry gravity; for any other parent type the
    // function returns and the snackbar stays where it was.
    when (params) {
        is CoordinatorLayout.LayoutParams -> params.gravity = gravity
        is FrameLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    // Assigning the params back requests a new layout, so the changed gravity takes effect.
    view.layoutParams = params
}
