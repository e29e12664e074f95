/*
 * Applies visibility around an alpha fade. At the start of a fade-in it zeroes alpha before making
 * the view VISIBLE; at the end it hides the view after a fade-out.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener(
    private val visible: Boolean,
    private val view: View,
    private val hiddenVisibility: Int,
    private val callback: AnimationEndCallback?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!visible) view.visibility = hiddenVisibility
        // Alpha is restored to 1 so that later immediate shows appear opaque.
        view.alpha = 1f
        callback?.onComplete()
    }

    override fun onAnimationStart(animation: Animator?) {
        if (visible) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
    }
}
