/*
 * A function object from Boolean to Unit that passes the flag to setVisibleOrGone on a progress
 * bar, so it can be handed directly to an observer.
 */
package com.fenvetro.dxmarket.client.util.view

import android.widget.ProgressBar
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

internal class ProgressVisibilitySetter(private val progress: ProgressBar) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        setProgressVisible(p1)
    }

    fun setProgressVisible(isInProgress: Boolean) {
        progress.setVisibleOrGone(isInProgress)
    }
}
