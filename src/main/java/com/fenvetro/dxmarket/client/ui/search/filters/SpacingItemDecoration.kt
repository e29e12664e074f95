/*
 * Spaces the items of a RecyclerView horizontally: the first item gets endMargin on its left, the
 * last gets endMargin on its right, and every other item gets normalMargin on its right.
 */
package com.fenvetro.dxmarket.client.ui.search.filters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val normalMargin: Int, private val endMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            outRect.left = endMargin
        }
        // A single item is both first and last, so it gets endMargin on both sides.
        outRect.right =
                if (itemPosition == parent.adapter!!.itemCount - 1) endMargin
                else normalMargin
    }
}
