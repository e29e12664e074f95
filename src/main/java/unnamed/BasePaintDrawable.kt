/*
 * Supplies subclasses with one anti-aliased Paint. Alpha and color-filter changes go through
 * getPaint, so they reach whatever Paint an override returns. Opacity is always reported as
 * translucent.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

abstract class BasePaintDrawable : Drawable() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected open fun getPaint(): Paint {
        return paint
    }

    public override fun setAlpha(alpha: Int) {
        getPaint().alpha = alpha
    }

    public override fun setColorFilter(colorFilter: ColorFilter?) {
        getPaint().colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
