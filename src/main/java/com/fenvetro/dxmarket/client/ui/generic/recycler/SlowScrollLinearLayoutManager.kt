/*
 * A LinearLayoutManager whose programmatic smooth scrolls run slower than usual, because each one
 * is carried out by a SlowSmoothScroller.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom Linear LayoutManager which scroll "slowly" by default.
 */
class SlowScrollLinearLayoutManager(context: Context,
                                    orientation: Int,
                                    reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * A new scroller is built on every call, since a smooth scroller instance runs only once and
     * cannot be restarted.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = SlowSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
