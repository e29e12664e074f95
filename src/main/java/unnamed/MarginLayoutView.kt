/*
 * Holds a view size plus four margins kept as Context-bound functions, so each margin is only
 * computed when layout params are built. The setters fill start and end or top and bottom in
 * pairs. applyMargins turns the margins into pixels and maps start and end onto left and right by
 * layout direction.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.util.view.LayoutDirection

open class MarginLayoutView(context: Context) : LayoutSize(context) {

    var start: Context.() -> Float = ZeroSize.zero
    var top: Context.() -> Float = ZeroSize.zero
    var end: Context.() -> Float = ZeroSize.zero
    var bottom: Context.() -> Float = ZeroSize.zero

    fun setHorizontal(value: Context.() -> Float) {
        start = value
        end = value
    }

    fun setVertical(value: Context.() -> Float) {
        top = value
        bottom = value
    }

    fun setMargin(value: Context.() -> Float) {
        setHorizontal(value)
        setVertical(value)
    }

    override fun toLayoutParams(): ViewGroup.LayoutParams = marginLayoutParams

    open val marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = ViewGroup.MarginLayoutParams(widthPx, heightPx).applyMargins()

    protected fun ViewGroup.MarginLayoutParams.applyMargins(): ViewGroup.MarginLayoutParams {
        // setMargins takes left, top, right, bottom, so in RTL the start margin goes to the right
        // side: start 8 and end 0 give left 0 and right 8.
        val startPx = if (LayoutDirection.isLayoutLtr) start else end
        val endPx = if (LayoutDirection.isLayoutLtr) end else start

        setMargins(
                startPx.toPxInt(context),
                top.toPxInt(context),
                endPx.toPxInt(context),
                bottom.toPxInt(context)
        )

        return this
    }
}
