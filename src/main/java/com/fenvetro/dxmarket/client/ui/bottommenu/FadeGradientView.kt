/*
 * Draws a selection indicator: a solid strip of gradientHeightDp height across the top in the
 * indicatorLine color, and below it a vertical gradient from gradientStart to gradientEnd down to
 * the bottom edge. The gradient shader is rebuilt in onLayout only when the height changes, and
 * draw uses whichever shader was last set. Visibility goes through alpha, which animates between 0
 * and 1 as isActive changes, gated by the started lifecycle state.
 */
package com.fenvetro.dxmarket.client.ui.bottommenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.AppResources
import unnamed.ColorScope
import unnamed.animateFloat
import unnamed.dp
import unnamed.map
import unnamed.subscribe
import unnamed.switchOn
import unnamed.themeColorResource
import unnamed.toPxInt

class FadeGradientView(context: Context, isActive: LiveData<Boolean>) : View(context) {

    /**
     * Height the shader was last built for; it starts at 0, so the first nonzero height builds a
     * shader.
     */
    private var lastHeight: Int = 0

    private val startColor = AppResources.themeColorResource(ColorScope.Attr.gradientStart)

    private val endColor = AppResources.themeColorResource(ColorScope.Attr.gradientEnd)

    private val gradientPaint = Paint()

    private val backgroundPaint = Paint().apply {
        color = AppResources.themeColorResource(ColorScope.Attr.indicatorLine)(context)
    }

    init {
        // Maps the flag to a target alpha of 1 or 0 and animates toward it instead of jumping.
        isActive.map { if (it) 1f else 0f }.animateFloat().switchOn(lifecycleOf().startedState).subscribe { alpha = it }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val gradientHeightPx = gradientHeightDp.toPxInt(context)
        // This rect runs from the strip's bottom to the view's bottom, the same y span as the
        // shader, so the whole gradient lands inside it.
        canvas.drawRect(0f, gradientHeightPx.toFloat(), width.toFloat(), height.toFloat(), gradientPaint)
        canvas.drawRect(0f, 0f, width.toFloat(), gradientHeightPx.toFloat(), backgroundPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (lastHeight != height) {
            updateShader(height)
            lastHeight = height
        }
    }

    private fun updateShader(viewHeight: Int) {
        val gradientHeightPx = gradientHeightDp(context)
        val startColor = startColor(context)
        val endColor = endColor(context)
        gradientPaint.shader = LinearGradient(
            0f, gradientHeightPx, 0f, viewHeight.toFloat(),
            startColor, endColor, Shader.TileMode.MIRROR
        )
    }

    companion object {

        val gradientHeightDp: (Context) -> Float = 2.dp
    }
}
