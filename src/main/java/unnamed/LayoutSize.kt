/*
 * Holds a width and a height as context-dependent sizes that default to wrap content, and converts
 * them to pixel layout parameters each time they are read.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

open class LayoutSize(context: Context) {
    val context: Context = context

    val zeroSize: ContextValue<Float> = ZeroSize.zero

    /**
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) become -1f and -2f. The px conversion multiplies by
     * 1, so these sentinels reach the params unchanged.
     */
    val matchParentSize: ContextValue<Float> = toContextFloat { ViewGroup.LayoutParams.MATCH_PARENT }

    val wrapContentSize: ContextValue<Float> = toContextFloat { ViewGroup.LayoutParams.WRAP_CONTENT }

    var width: ContextValue<Float> = wrapContentSize
    var height: ContextValue<Float> = wrapContentSize

    protected val widthPx: Int get() = width.toPxInt(context)

    protected val heightPx: Int get() = height.toPxInt(context)

    open fun toLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(widthPx, heightPx)
}
