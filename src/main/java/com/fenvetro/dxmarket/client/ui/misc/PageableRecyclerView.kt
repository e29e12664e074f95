/*
 * A RecyclerView that accepts only a PaginatedListAdapter and a LinearLayoutManager and throws for
 * anything else, including null. It forwards both to an attached PaginationScrollListener, which
 * decides when to load the next page.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var paginationScrollListener: PaginationScrollListener? = null

    override fun setAdapter(adapter: Adapter<*>?) {
        (adapter as? PaginatedListAdapter<*>)?.let {
            paginationScrollListener?.setAdapter(it)
            super.setAdapter(adapter)
        } ?: run {
            throw RuntimeException("adapter should be instance of " + PaginatedListAdapter::class.java.simpleName)
        }
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        (layout as? LinearLayoutManager)?.let {
            // This is skipped until a listener is attached; setPaginationScrollListener then
            // copies the current adapter and layout manager into it.
            paginationScrollListener?.setLayoutManager(it)
            super.setLayoutManager(layout)
        } ?: run {
            throw RuntimeException("Layout manager should be instance of " + LinearLayoutManager::class.java.simpleName)
        }
    }

    /**
     * The layout manager must already be set, because getLayoutManager casts the superclass value
     * and throws when it is null. Calling this again registers the new listener without removing
     * the earlier one.
     */
    fun setPaginationScrollListener(scrollListener: PaginationScrollListener) {
        paginationScrollListener = scrollListener
        scrollListener.setAdapter(getAdapter())
        scrollListener.setLayoutManager(getLayoutManager())
        addOnScrollListener(scrollListener)
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return super.getLayoutManager() as LinearLayoutManager
    }

    override fun getAdapter(): PaginatedListAdapter<*>? {
        return super.getAdapter() as? PaginatedListAdapter<*>
    }
}
