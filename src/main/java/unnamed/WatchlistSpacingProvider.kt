/*
 * Supplies a RecyclerView decoration with its measures: the horizontal inset as both item offset
 * and spacing, the divider height as size, and whether a position gets a divider. Both pixel sizes
 * are read once at construction.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Edit-watchlist dividers: inset on both sides, divider_height tall, none after the last instrument.
 */
class WatchlistSpacingProvider(context: Context, private val adapter: RecyclerView.Adapter<*>) :
    RecyclerSpacingProvider, BaseDecoration.SizeProvider, BaseDecoration.SpacingCallback {

    private val inset = context.resources.getDimensionPixelSize(R.dimen.dividerHorizontalSpacing)
    private val size = context.resources.getDimensionPixelSize(R.dimen.divider_height)

    override fun getItemOffset(position: Int, recyclerView: RecyclerView): Int = inset

    override fun getItemSpacing(position: Int, recyclerView: RecyclerView): Int = inset

    override fun getSize(position: Int, parent: RecyclerView): Int = size

    /**
     * With 3 items itemCount - 1 is 2, so positions 0 and 1 get a divider and 2 does not; with 0
     * items no position qualifies.
     */
    override fun hasSpacing(position: Int, parent: RecyclerView): Boolean = position < adapter.itemCount - 1
}
