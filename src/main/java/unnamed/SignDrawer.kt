/*
 * Fun interface that draws a sign at a canvas point; its empty companion hosts the factories.
 */
package unnamed

import android.graphics.Canvas

fun interface SignDrawer {

    companion object
    fun Canvas.drawSign(x: Float, y: Float)
}
