/*
 * Same margin handling as MarginLayoutView, but produces RecyclerView.LayoutParams, the type a
 * RecyclerView requires for its item views.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecyclerLayoutView(context: Context) : MarginLayoutView(context) {
    override fun toLayoutParams(): ViewGroup.LayoutParams = marginLayoutParams

    override val marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = RecyclerView.LayoutParams(widthPx, heightPx)
                .applyMargins()
}
