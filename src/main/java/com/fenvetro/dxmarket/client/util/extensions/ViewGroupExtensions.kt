/*
 * Animates a ViewGroup's layout height between two pixel values, writing each animated value into
 * layoutParams.height and requesting layout.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.misc.animation.AnimationHelper

fun ViewGroup.animateHeight(startValue: Float, endValue: Float, duration: Long = 300L) {
    // Skipped when the start and end values match or the end value is already the height. Example:
    // endValue 200f with height 200 does nothing.
    if (startValue == endValue || endValue.toInt() == layoutParams.height) return
    AnimationHelper.factory.createAnimator(startValue, endValue, duration, {
        setHeightFromAnimator(it)
    })
}

private fun ViewGroup.setHeightFromAnimator(animator: ValueAnimator) {
    layoutParams.height = (animator.animatedValue as Float).toInt()
    requestLayout()
}
