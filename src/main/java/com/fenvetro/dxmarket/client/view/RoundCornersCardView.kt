/*
 * Draws four corner wedges over its children in the behind color. onLayout rebuilds clipPath from
 * the current size and cornerRadius, and dispatchDraw paints it after the children. A changed
 * radius therefore shows only after the next layout, and a new color only on the next draw.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenvetro.dxmarket.client.util.extensions.addCornerArc
import unnamed.AppResources
import unnamed.toDpSize

/**
 * Paints the corners over its children with the behind color so that the content looks rounded.
 */
class RoundCornersCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Defaults to 4 passed through toDpSize for this context. The cornerRadius attribute overrides
     * it.
     */
    var cornerRadius: Float = 4.toDpSize().invoke(context).toFloat()
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, AppResources.styleable.RoundCornersCardView)
            // White when the attribute is absent. With no attrs at all, the paint keeps its
            // default color.
            backgroundPaint.color = a.getColor(AppResources.styleable.RoundCornersCardView_behindColor, Color.WHITE)
            cornerRadius = a.getDimension(AppResources.styleable.RoundCornersCardView_cornerRadius, cornerRadius)
            a.recycle()
        }
    }

    fun setBehindColor(color: Int) {
        backgroundPaint.color = color
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        clipPath.reset()

        val radius = cornerRadius
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())

        // Each corner is a wedge: start on one edge a radius away from the corner, draw a line to
        // the corner, draw a line along the other edge, then let addCornerArc join the two edge
        // points. With radius 8, the top-left wedge runs from (0,8) to (0,0) to (8,0) and arcs
        // back to (0,8).
        clipPath.moveTo(bounds.left, bounds.top + radius)
        clipPath.lineTo(bounds.left, bounds.top)
        clipPath.lineTo(bounds.left + radius, bounds.top)
        clipPath.addCornerArc(bounds.left + radius, bounds.top, bounds.left, bounds.top + radius, true)

        // The remaining corners repeat the pattern clockwise, and the boolean passed to
        // addCornerArc alternates true, false, true, false.
        clipPath.moveTo(bounds.right - radius, bounds.top)
        clipPath.lineTo(bounds.right, bounds.top)
        clipPath.lineTo(bounds.right, bounds.top + radius)
        clipPath.addCornerArc(bounds.right, bounds.top + radius, bounds.right - radius, bounds.top, false)

        clipPath.moveTo(bounds.right, bounds.bottom - radius)
        clipPath.lineTo(bounds.right, bounds.bottom)
        clipPath.lineTo(bounds.right - radius, bounds.bottom)
        clipPath.addCornerArc(bounds.right - radius, bounds.bottom, bounds.right, bounds.bottom - radius, true)

        clipPath.moveTo(bounds.left + radius, bounds.bottom)
        clipPath.lineTo(bounds.left, bounds.bottom)
        clipPath.lineTo(bounds.left, bounds.bottom - radius)
        clipPath.addCornerArc(bounds.left, bounds.bottom - radius, bounds.left + radius, bounds.bottom, false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(clipPath, backgroundPaint)
    }
}
