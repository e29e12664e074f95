/*
 * Builds FrameLayout parameters from the spec's size, margins and gravity, and every access
 * creates a new object.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

internal class FrameLayoutSpec(context: Context) : LayoutSpec(context) {
    override val marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = createFrameParams()

    override fun toLayoutParams(): ViewGroup.LayoutParams = createFrameParams()

    fun createFrameParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        widthPx,
        heightPx
    ).apply {
        applyMargins()

        // The qualifier is needed because inside apply a plain gravity names the params' own
        // field, so without it the field would be assigned to itself.
        gravity = this@FrameLayoutSpec.gravity
    }
}
