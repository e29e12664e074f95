package com.fenvetro.dxmarket.client.ui.side

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.R
import unnamed.BaseNavigationAdapter
import unnamed.ListItemHolder
import unnamed.Listener
import unnamed.TabItem
import unnamed.NavigationItemClickEvent
import unnamed.NavigationItemHolder

/**
 * Side menu adapter; a click marks the item selected and passes it on to the listener.
 */
class NavigationAdapter : BaseNavigationAdapter {
    constructor(context: Context, listener: Listener) : super(context, listener)

    override fun createViewHolder(context: Context, parent: ViewGroup, listener: Listener): ListItemHolder<*> {
        return createItemHolder(context, parent, listener)
    }

    override fun createItemHolder(context: Context, parent: ViewGroup, listener: Listener): NavigationItemHolder {
        return NavigationItemHolder(context, parent, listener)
    }

    override fun bindItemHolder(holder: NavigationItemHolder, item: Any?, position: Int) {
        // Each bind replaces the previous click listener, so a recycled holder always acts on its
        // current item.
        holder.clickableView.setOnClickListener { onItemClicked(item, it) }
    }

    private fun onItemClicked(item: Any?, it: View?) {
        // Items must be TabItem; anything else, null included, fails this cast with an
        // exception.
        val navigationItem = item as TabItem<*>
        // Selection is updated before the event is sent, so the listener already sees the clicked
        // item as selected.
        setSelectedItem(navigationItem)
        listener.onEvent(NavigationItemClickEvent(this, navigationItem))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_navigation
    }

}
