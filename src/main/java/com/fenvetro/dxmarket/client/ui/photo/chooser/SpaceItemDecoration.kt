package com.fenvetro.dxmarket.client.ui.photo.chooser

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * With space 8, each item gets 8 at left, right and bottom, so neighbours sit 8 apart rather than
 * 16.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            left = space
            right = space
            bottom = space

            // Add top margin only for the first item to avoid double space between items
            top = if (parent.getChildAdapterPosition(view) == 0) space else 0
        }
    }
}
