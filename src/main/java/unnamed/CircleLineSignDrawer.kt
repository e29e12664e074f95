/*
 * Draws a sign as a horizontal line centred on the given point, with a filled circle drawn over
 * the line's middle. Both paints take the same tone, resolved once at construction, while the
 * style's sizes are resolved from the context on every draw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

class CircleLineSignDrawer(
    private val context: Context,
    tone: Tone,
    private val style: CircleLineSignDrawer.Style
) : SignDrawer {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = tone(context)
        this.style = Paint.Style.STROKE
        strokeWidth = this@CircleLineSignDrawer.style.lineWidth(context)
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = tone(context)
    }

    override fun Canvas.drawSign(x: Float, y: Float) {
        // With the default 16dp length, the line reaches 8dp to each side of x.
        val halfLineLength = style.lineLength(context) / 2f
        drawLine(x - halfLineLength, y, x + halfLineLength, y, strokePaint)
        // The circle is drawn after the line, so it covers the line's centre.
        drawCircle(x, y, style.circleRadius(context), circlePaint)
    }

    data class Style(
        val lineWidth: TextSize = 1.5.toDpSize(),
        val circleRadius: TextSize = 4.toDpSize(),
        val lineLength: TextSize = 16.toDpSize()
    )
}
