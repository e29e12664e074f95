/*
 * An adapter that inflates the given tab layout for each row and wraps it in a TabViewHolder. All
 * holders share one BottomTabModel. createTabHolder is open, so subclasses can return other
 * holders.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseItemHolder
import unnamed.BaseListAdapter

open class TabsAdapter(ctx: Context, private val model: BottomTabModel, @LayoutRes private val layoutId: Int) : BaseListAdapter<TabItem>(ctx) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<in TabItem> {
        return createTabHolder(parent, viewType)
    }

    open fun createTabHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<TabItem> {
        val tabView = inflater.inflate(layoutId, parent, false)
        return TabViewHolder(tabView, model)
    }

}
