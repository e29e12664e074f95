/*
 * Produces LinearLayout.LayoutParams with size, weight, gravity and direction-aware margins; both
 * inherited accessors return a new object from createLayoutParams.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

class ItemLayoutParams(context: Context) : LayoutSpec(context) {

    var weight: Number = 0f

    override fun toLayoutParams(): ViewGroup.LayoutParams {
        return createLayoutParams()
    }

    override val marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = createLayoutParams()

    fun createLayoutParams(): LinearLayout.LayoutParams {
        // Weight accepts any Number and is narrowed to float, so 1 and 1.0 give the same weight.
        return LinearLayout.LayoutParams(widthPx, heightPx, weight.toFloat())
            .also {
                it.applyMargins()
                it.gravity = gravity
            }
    }
}
