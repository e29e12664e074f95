/*
 * Offers one-shot view animations: a started float ValueAnimator with an ease-in-out curve, a
 * fade-in from transparent, and a height change that ends at wrap content.
 */
package com.fenvetro.dxmarket.client.ui.misc.animation

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class AnimationHelper {

    companion object factory {

        /**
         * Starts the animator before returning it, so callers get a running instance to cancel or
         * inspect; the default no-op listener lets Java call animate without one.
         */
        @JvmOverloads
        @JvmName("animate")
        fun createAnimator(
            from: Float, to: Float, duration: Long,
            updater: ValueAnimator.AnimatorUpdateListener,
            listener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {}
        ): ValueAnimator {
            val valueAnimator = ValueAnimator.ofFloat(from, to)
            valueAnimator.addUpdateListener(updater)
            valueAnimator.addListener(listener)
            valueAnimator.duration = duration
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.start()
            return valueAnimator
        }

        fun fadeIn(view: View, duration: Long) {
            // Alpha drops to 0 before the view becomes visible so it never shows at full opacity
            // first; the ViewPropertyAnimator then starts on its own.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration)
        }

        fun animateHeight(from: Int, to: Int, container: ViewGroup, duration: Long) {
            val animation = object : Animation() {

                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    // The last frame sets WRAP_CONTENT instead of to, so the final height follows
                    // the content; earlier frames interpolate, e.g. from 0 to 200 at 0.5 gives
                    // 100.
                    if (interpolatedTime == 1f) {
                        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        val headerHeight = (from + (to - from) * interpolatedTime).toInt()
                        container.layoutParams.height = headerHeight
                    }
                    container.requestLayout()
                }

                override fun willChangeBounds(): Boolean = true
            }
            animation.duration = duration
            container.startAnimation(animation)
        }
    }
}
