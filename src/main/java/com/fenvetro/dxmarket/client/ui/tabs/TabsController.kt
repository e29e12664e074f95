/*
 * Shows an ordered set of tabs in a RecyclerView, laid out vertically or horizontally. When a
 * model is attached, onModelChanged installs this controller's renderer on it, builds a new
 * TabsAdapter from items in insertion order, and observes tabSelectedUpdate. Each selection
 * redraws every row and, after a 100 ms delay, scrolls the chosen tab into view. onStart reports
 * the orientation flag to model.onTabsShown.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.generic.recycler.SlowScrollLinearLayoutManager
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.ViewStateRenderer
import unnamed.IpoListContainer
import unnamed.TypedObserver

open class TabsController(
        rootView: View,
        owner: LifecycleOwner,
        private val items: LinkedHashMap<String, TabItem> = LinkedHashMap(),
        private val isVertical: Boolean,
        recyclerSettings: (RecyclerView) -> Unit = {}
) : BaseViewHolder<BottomTabModel>(rootView, owner) {

    private val renderer = ViewStateRenderer()
    private val recyclerView: RecyclerView = rootView.findViewById<View>(AppResources.id.tabs_list).let { target ->
        when (target) {
            is RecyclerView -> target
            null -> throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(AppResources.id.tabs_list)}")
            else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
        }
    }
    // Set only in onModelChanged. onTabSelected and scrollToTab rely on that having run, which
    // holds because the observer is registered there.
    private lateinit var adapter: TabsAdapter

    init {
        recyclerView.layoutManager = SlowScrollLinearLayoutManager(context, if (isVertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false)
        // The callback runs after the layout manager is set, so it receives the configured
        // RecyclerView.
        recyclerSettings(recyclerView)
    }

    override fun onModelChanged() {
        model.renderer = renderer
        adapter = TabsAdapter(context, model, if (isVertical) AppResources.layout.item_tab_vertical else AppResources.layout.item_tab_horizontal)
        recyclerView.adapter = adapter
        val data = items.values.toList()
        adapter.data = IpoListContainer(data)
        model.tabSelectedUpdate.observe(lifecycleOwner, TypedObserver { onTabSelected(it) })
    }

    override fun onStart() {
        // The vertical flag is passed as the isLandscape argument of onTabsShown.
        model.onTabsShown(isVertical)
    }

    private fun onTabSelected(it: SelectedTab) {
        adapter.notifyDataSetChanged()
        // The scroll is posted 100 ms after the data refresh, so visible positions are read later
        // rather than right away.
        recyclerView.postDelayed({ scrollToTab(it) }, 100)
    }

    // Scrolls only when the selected tab is at or beyond an edge, keeping its neighbour visible.
    private fun scrollToTab(it: SelectedTab) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val position = indexOfTab(it.tag)
        // Nothing is laid out yet, so there is nothing to scroll.
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) return
        // Example with 10 tabs and positions 2 to 5 visible: selecting 2 scrolls to 1, selecting 5
        // scrolls to 6, selecting 9 clamps to 9, and selecting 3 returns without scrolling. An
        // unknown tag gives -1 and scrolls to 0.
        val scrollPosition =
                if (position <= firstVisibleItemPosition) {
                    Math.max(position - 1, 0)
                } else if (position >= lastVisibleItemPosition) {
                    Math.min(position + 1, adapter.data.items.size - 1)
                } else {
                    return
                }
        // A user selection scrolls smoothly; a selection made in code jumps straight there.
        if (it.isFromUser) {
            recyclerView.smoothScrollToPosition(scrollPosition)
        } else {
            recyclerView.scrollToPosition(scrollPosition)
        }
    }

    // A linear search that returns -1 when no tab has this tag.
    private fun indexOfTab(tag: String): Int {
        for ((index, item) in adapter.data.items.withIndex()) {
            if (item.tabId == tag) return index
        }
        return -1
    }
}
