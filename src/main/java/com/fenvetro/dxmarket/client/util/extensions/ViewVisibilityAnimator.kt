/*
 * Per-view version of the fade show/hide helpers that keeps the last animator, so each new request
 * first ends a running fade. Ending it runs the listener's end step, which applies that fade's
 * final visibility and alpha and fires its callback before the new state is checked. The start and
 * end steps are in VisibilityAnimatorListener.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

/**
 * Animates the visibility of [view], ending any running animation before a new change.
 */
class ViewVisibilityAnimator(private val view: View) {
    /**
     * Last fade started. It stays set after finishing, so only a started one is ended.
     */
    private var currentAnimator: Animator? = null

    fun setVisibleOrInvisible(
        visible: Boolean,
        animated: Boolean = false,
        duration: Long? = null,
        callback: AnimationEndCallback? = null
    ) = animateVisibility(visible, animated, duration, callback, hiddenVisibility = View.INVISIBLE)

    fun setVisibleOrGone(
        visible: Boolean,
        animated: Boolean = false,
        duration: Long? = null,
        callback: AnimationEndCallback? = null
    ) = animateVisibility(visible, animated, duration, callback, hiddenVisibility = View.GONE)

    fun animateVisibility(
        visible: Boolean,
        animated: Boolean,
        duration: Long?,
        callback: AnimationEndCallback?,
        hiddenVisibility: Int
    ) {
        // end() jumps to the final value. For example, if a fade-out to GONE is running and a show
        // arrives, the view becomes GONE with alpha 1 and then fades in.
        currentAnimator?.takeIf { it.isStarted }?.end()
        // Already in the target state: return without invoking the callback.
        if (visible && view.visibility == View.VISIBLE || !visible && view.visibility == hiddenVisibility) return
        if (!animated) {
            view.visibility = if (visible) View.VISIBLE else hiddenVisibility
            callback?.onComplete()
        } else {
            val from = if (visible) 0f else 1f
            val to = if (visible) 1f else 0f
            currentAnimator = ValueAnimator.ofFloat(from, to).apply {
                this.duration = duration ?: 200L
                addUpdateListener { view.setAlphaFromAnimator(it) }
                // The listener applies the visibility at the start or end of the fade.
                addListener(VisibilityAnimatorListener(visible, view, hiddenVisibility, callback))
            }.also { it.start() }
        }
    }

    private fun View.setAlphaFromAnimator(animator: ValueAnimator) {
        alpha = animator.animatedValue as Float
    }
}
