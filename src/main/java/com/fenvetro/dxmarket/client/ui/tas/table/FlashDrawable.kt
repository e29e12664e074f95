/*
 * Draws a solid colour over its bounds that fades in and back out, so a table row can flash.
 * startFlash sets the colour and restarts a ValueAnimator that drives the paint's alpha. The draw
 * method paints only while that animator is running, and the end listener clears the alpha.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.animation.CycleInterpolator

/**
 * Background that paints a short colour flash over its whole bounds. startFlash restarts the
 * animation, and while it runs the animator's updates set the paint's alpha and redraw.
 */
class FlashDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var animator: ValueAnimator? = null

    fun startFlash(color: Int) {
        paint.alpha = 255
        paint.color = color

        invalidateSelf()

        // Cancelling a running animator also runs its end listener, which zeroes the shared
        // paint's alpha. The new animator's first update then sets the alpha again.
        animator?.apply {
            if (isRunning) {
                cancel()
            }
        }

        val newAnimator = ValueAnimator.ofInt(0, 255)
        newAnimator.duration = 450
        // With 0.5 cycles the interpolation is sin(πt), so the value rises and falls. At t = 0.5
        // it reaches sin(π/2) = 1, giving alpha 255 at 225 ms, and it is back to 0 at 450 ms.
        newAnimator.interpolator = CycleInterpolator(0.5F)
        newAnimator.addUpdateListener { valueAnimator ->
            val newValue = valueAnimator.animatedValue as Int
            paint.alpha = newValue
            invalidateSelf()
        }
        newAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                paint.alpha = 0
                invalidateSelf()
            }
        })
        newAnimator.start()

        animator = newAnimator

    }

    override fun draw(canvas: Canvas) {
        // Outside a flash nothing is drawn, so the row's normal look shows.
        if (animator?.isRunning == true) {
            canvas.drawRect(bounds, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int = 0

}
