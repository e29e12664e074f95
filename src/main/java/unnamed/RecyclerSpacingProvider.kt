/*
 * Supplies the item spacing and item offset, in ints, for each position of a RecyclerView.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface RecyclerSpacingProvider {

    fun getItemSpacing(position: Int, recyclerView: RecyclerView): Int
    fun getItemOffset(position: Int, recyclerView: RecyclerView): Int

    companion object
}
