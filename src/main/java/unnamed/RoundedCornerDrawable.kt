/*
 * Fills a cached rounded-rectangle path with the inherited Paint, which is made public here so
 * callers can style it. The path is rebuilt whenever the bounds are set, so draw only paints what
 * setBounds last built.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.fenvetro.dxmarket.client.util.extensions.addRoundRect
import com.fenvetro.dxmarket.client.util.extensions.addRoundRectWithRadius

class RoundedCornerDrawable @JvmOverloads constructor(private val cornerRadius: Number = 0) : BasePaintDrawable() {

    private val path: Path = Path()

    public override fun getPaint(): Paint {
        return super.getPaint()
    }

    override fun setBounds(left: Int,
                           top: Int,
                           right: Int,
                           bottom: Int) {
        super.setBounds(left, top, right, bottom)
        path.reset()
        // Only an Int zero, the default, takes the addRoundRect branch without an explicit radius.
        if (cornerRadius == 0) {
            path.addRoundRect(left, top, right, bottom)
        } else {
            path.addRoundRectWithRadius(left, top, right, bottom, cornerRadius)
        }
    }

    public override fun draw(canvas: Canvas) {
        canvas.drawPath(path, getPaint())
    }
}
