/*
 * Asks its PaginationSource for the next page when the user scrolls forward near the end of the
 * list. It uses the adapter and layout manager that PageableRecyclerView hands over.
 */
package com.fenvetro.dxmarket.client.ui.misc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.extensions.ifBothNotNull

class PaginationScrollListener(
    private val loader: PaginationSource,
    private val threshold: Int
) : RecyclerView.OnScrollListener() {
    fun getLoader() = loader

    fun getThreshold() = threshold

    private var adapter: PaginatedListAdapter<*>? = null
    private var layoutManager: LinearLayoutManager? = null

    fun setAdapter(adapter: PaginatedListAdapter<*>?) {
        this.adapter = adapter
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        ifBothNotNull(layoutManager, adapter) { layoutManager: LinearLayoutManager, adapter: PaginatedListAdapter<*> ->
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Fires only on forward scroll, with no loading row present, when the last visible
            // position plus threshold reaches the item count. With 20 items and threshold 5,
            // position 15 fires (15 + 5 >= 20) but 14 does not. The loading row appended next
            // makes isLoading true, which blocks repeat requests while the list still ends in
            // null.
            if (dy > 0 && !adapter.isLoading() && lastVisibleItem + getThreshold() >= adapter.itemCount && getLoader().hasNextPage()) {
                adapter.showLoadingItem()
                getLoader().loadNextPage()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
