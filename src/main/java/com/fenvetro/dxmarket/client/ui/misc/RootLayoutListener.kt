/*
 * Runs on every layout pass once registered and never removes itself, so onReady can be called
 * many times during one resumed period.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import com.fenvetro.dxmarket.client.ui.generic.activity.LightweightActionBarActivity

/**
 * Tells the activity it is ready whenever its root view is laid out and shown while the activity
 * is resumed. Layout passes also run while it is paused; those are ignored.
 */
class RootLayoutListener(
    private val activity: LightweightActionBarActivity,
    private val rootView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // isShown also needs every ancestor to be visible and the view to be attached to a window.
        if (rootView.isShown && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.onReady()
        }
    }
}
