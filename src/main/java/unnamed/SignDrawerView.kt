/*
 * A View that lets its SignDrawer paint a sign at the view's centre after normal drawing.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View

class SignDrawerView(context: Context, private val drawer: SignDrawer) : View(context) {

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        with(drawer) { canvas.drawSign(width / 2f, height / 2f) }
    }
}
