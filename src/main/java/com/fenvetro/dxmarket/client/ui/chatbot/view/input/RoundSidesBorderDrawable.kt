/*
 * Strokes a rounded-rectangle outline as a view background. The stroke paint is fixed at
 * construction, the outline path is rebuilt whenever bounds change, and draw only replays that
 * cached path.
 */
package com.fenvetro.dxmarket.client.ui.chatbot.view.input

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.fenvetro.dxmarket.client.util.extensions.addRoundRect

class RoundSidesBorderDrawable(
    context: Context,
    borderColor: Context.() -> Int,
    borderWidth: Context.() -> Float
) : Drawable() {

    // Half of the stroke width, so the stroke stays inside the bounds
    private val inset = (borderWidth(context) / 2).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        paint.color = borderColor(context)
        paint.style = Paint.Style.STROKE
        // The width is rebuilt from the truncated inset, so it is always an even number of pixels:
        // 1dp at 2.75 density gives inset 1 and a 2px stroke.
        paint.strokeWidth = 2f * inset
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        path.reset()
        path.addRoundRect(
            left = left + inset,
            top = top + inset,
            right = right - inset,
            bottom = bottom - inset
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Only the outline is painted and the interior stays transparent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
