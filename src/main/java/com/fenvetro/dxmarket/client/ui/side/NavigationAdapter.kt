/*
 * A list adapter for navigation rows, all inflated from R.layout.item_navigation. Holders are
 * built through createTabHolder, which hands off to newTabHolder. Each bound row gets a click
 * handler that marks its item selected in the adapter and then dispatches a TabEvent carrying this
 * adapter and the item through selector.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.R
import unnamed.TabListAdapter
import unnamed.TabViewHolder
import unnamed.Listener
import unnamed.TabItem
import unnamed.TabEvent

class NavigationAdapter : TabListAdapter {
    constructor(context: Context, listener: Listener) : super(context, listener)

    override fun createTabHolder(context: Context, parent: ViewGroup, listener: Listener): TabViewHolder {
        return newTabHolder(context, parent, listener)
    }

    override fun newTabHolder(context: Context, parent: ViewGroup, listener: Listener): TabViewHolder {
        return TabViewHolder(context, parent, listener)
    }

    override fun bindTab(holder: TabViewHolder, item: Any?, position: Int) {
        // The listener is reassigned on every bind, so a recycled holder always reports the item
        // it currently shows.
        holder.rootView.setOnClickListener { onItemClicked(item, it) }
    }

    private fun onItemClicked(item: Any?, it: View?) {
        // Items must be TabItem; anything else, null included, fails this cast with an
        // exception.
        val navigationItem = item as TabItem<*>
        selectItem(navigationItem)
        // The item is selected before the event is dispatched.
        selector.dispatch(TabEvent(this, navigationItem))
    }

    override fun getLeafLayoutId(): Int {
        return R.layout.item_navigation
    }

}
