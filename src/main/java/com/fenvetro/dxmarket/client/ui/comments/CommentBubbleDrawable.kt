/*
 * Paints a single-colour speech bubble: a rounded rectangle with a small triangular arrow on its
 * right edge for the user's own comments, and on its left edge otherwise. Each draw rebuilds the
 * rectangle and arrow path from the current bounds, reserving arrowWidth on the arrow side. Alpha
 * and the colour filter go to the one shared paint, and the drawable always reports translucent
 * opacity.
 */
package com.fenvetro.dxmarket.client.ui.comments

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import unnamed.toDpSize
import unnamed.toPx

class CommentBubbleDrawable(context: Context,
                            private val isOwnComment: Boolean,
                            backgroundColor: Int) : Drawable() {
    private val paint = Paint()
    private val rect = RectF()
    private val cornerRadius: Float = 8.toDpSize().toPx(context)
    /**
     * The arrow's top sits this fraction down the height; for a 100 px tall bubble it starts at y
     * 15 and ends at 15 plus arrowHeight.
     */
    private val arrowOffsetFraction = 0.15f
    private val arrowHeight = 10.toDpSize().toPx(context)
    private val arrowWidth = 5.toDpSize().toPx(context)
    private val path = Path()

    init {
        rect.left = 0f
        rect.top = 0f
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        rect.bottom = bounds.height().toFloat()
        path.reset()
        if (isOwnComment) {
            rect.left = 0f
            rect.right = bounds.width() - arrowWidth
            // For a width of 200 and arrowWidth 5, the arrow starts at x 195, reaches its tip at x
            // 200 halfway down its height, returns to x 195, then closes upward along the
            // rectangle edge.
            path.moveTo(bounds.width() - arrowWidth, bounds.height() * arrowOffsetFraction)
            path.rLineTo(arrowWidth, arrowHeight / 2)
            path.rLineTo(-arrowWidth, arrowHeight / 2)
            path.rLineTo(0f, -arrowHeight)
        } else {
            rect.left = arrowWidth
            rect.right = bounds.width().toFloat()
            path.moveTo(arrowWidth, bounds.height() * arrowOffsetFraction)
            // Mirror image of the own-comment arrow: the tip points left to x 0, and the rectangle
            // begins at arrowWidth.
            path.rLineTo(-arrowWidth, arrowHeight / 2)
            path.rLineTo(arrowWidth, arrowHeight / 2)
            path.rLineTo(0f, -arrowHeight)
        }
        // The arrow is drawn after the rectangle with the same paint, so both read as one filled
        // shape.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        //draw arrow
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
