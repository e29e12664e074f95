/*
 * Draws a filled rectangle centred on pixel-snapped coordinates and, when a border tone is set, a
 * strip of that tone just above the top edge. A single Paint is reused, and its colour is switched
 * before each rectangle.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.floor
import kotlin.math.roundToInt

class RectSignDrawer(
    private val context: Context,
    private val color: RectSignDrawer.Color,
    private val style: RectSignDrawer.Style
) : SignDrawer {

    private val paint = Paint()

    override fun Canvas.drawSign(x: Float, y: Float) {
        // Rounding the centre and flooring the half sizes keeps the edges on whole pixels. For
        // example, x = 10.6 with a 9px width gives centre 11 and half width 4, so the rectangle
        // spans 7 to 15.
        val roundX = x.roundToInt().toFloat()
        val roundY = y.roundToInt().toFloat()
        val halfWidth = floor(style.width(context) / 2f)
        val halfHeight = floor(style.height(context) / 2f)
        paint.color = color.main(context)
        drawRect(
            roundX - halfWidth,
            roundY - halfHeight,
            roundX + halfWidth,
            roundY + halfHeight,
            paint
        )

        // A null border skips this. Otherwise the strip sits above the top edge, matching the
        // rectangle's width.
        color.border?.let {
            val drawnBorderWidth = floor(style.borderWidth(context))
            paint.color = it(context)
            drawRect(
                roundX - halfWidth,
                roundY - halfHeight - drawnBorderWidth,
                roundX + halfWidth,
                roundY - halfHeight,
                paint
            )
        }
    }

    data class Color(val main: Tone, val border: Tone?)
    data class Style(
        val width: TextSize = 8.toDpSize(),
        val height: TextSize = 8.toDpSize(),
        val borderWidth: TextSize = 1.toDpSize()
    )
}
