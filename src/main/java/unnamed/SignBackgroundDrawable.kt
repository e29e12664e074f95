/*
 * Fills its bounds with a single tone and rounds the corners only on the side chosen by the
 * alignment. LEFT rounds the two left corners, RIGHT rounds the two right corners, and any other
 * value gives a plain rectangle. The outline is rebuilt in setBounds and only filled in draw, so
 * drawing before any bounds are set paints an empty path. Alpha and colour filter changes go
 * straight to the shared paint.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.fenvetro.dxmarket.client.util.extensions.addCornerArc

class SignBackgroundDrawable(
    private val context: Context,
    private val style: SignBackgroundDrawable.Style,
    private val position: TextAlignment
) : Drawable() {

    /**
     * The tone is resolved once here, so later theme changes are not picked up.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@SignBackgroundDrawable.style.tone(context)
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Clearing the path first stops outlines from earlier bounds from piling up.
        path.reset()
        path.addShapePath(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            radius = style.cornerRadius(context),
            leftRounded = position == TextAlignment.LEFT,
            rightRounded = position == TextAlignment.RIGHT,
        )
        // Closing joins the last point back to the start along the bottom edge, which addShapePath
        // never draws itself.
        path.close()
        // Calling super records the bounds, so the Drawable's reported bounds match the path just
        // built.
        super.setBounds(left, top, right, bottom)
    }

    // Outline of the bounds, with rounded corners only on the requested sides.
    private fun Path.addShapePath(
        left: Number,
        top: Number,
        right: Number,
        bottom: Number,
        radius: Number,
        leftRounded: Boolean,
        rightRounded: Boolean
    ) {
        val leftValue = left.toFloat()
        val topValue = top.toFloat()
        val rightValue = right.toFloat()
        val bottomValue = bottom.toFloat()
        val radiusValue = radius.toFloat()
        // The inner coordinates are where the corner arcs meet the straight edges. For bounds 0 to
        // 100 with radius 8, innerLeft is 8 and innerRight is 92.
        val innerLeft = leftValue + radiusValue
        val innerTop = topValue + radiusValue
        val innerBottom = bottomValue - radiusValue
        val innerRight = rightValue - radiusValue
        // The outline starts at the bottom left, goes up the left side, across the top and down
        // the right side.
        if (leftRounded) {
            moveTo(innerLeft, bottomValue)
            addCornerArc(innerLeft, bottomValue, leftValue, innerBottom, true)
            lineTo(leftValue, innerTop)
            addCornerArc(leftValue, innerTop, innerLeft, topValue, false)
        } else {
            moveTo(leftValue, bottomValue)
            lineTo(leftValue, topValue)
        }
        if (rightRounded) {
            lineTo(innerRight, topValue)
            addCornerArc(innerRight, topValue, rightValue, innerTop, true)
            lineTo(rightValue, innerBottom)
            addCornerArc(rightValue, innerBottom, innerRight, bottomValue, false)
        } else {
            lineTo(rightValue, topValue)
            lineTo(rightValue, bottomValue)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * TRANSLUCENT because rounded corners leave parts of the bounds unpainted.
     */
    override fun getOpacity(): Int =
        PixelFormat.TRANSLUCENT

    data class Style(
        val tone: Tone,
        val cornerRadius: TextSize = 8.toDpSize()
    )
}
