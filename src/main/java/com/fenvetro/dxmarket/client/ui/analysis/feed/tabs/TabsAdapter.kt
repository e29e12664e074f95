/*
 * Adapter for the tab strip. Every row uses the same feedTabItem layout, and each holder gets the
 * shared isSelected callback so selection is read at bind time.
 */
package com.fenvetro.dxmarket.client.ui.analysis.feed.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import unnamed.AppResources
import unnamed.Listener
import unnamed.SectionedAdapter
import unnamed.ViewHolderBase

internal  class TabsAdapter(ctx: Context, listener: Listener,
                            private val isSelected : (String) -> Boolean) :
    SectionedAdapter(ctx, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because there is only one kind of row.
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<TabItem> {
        val itemView = LayoutInflater.from(context).inflate(AppResources.layout.feedTabItem, parent, false)
        return TabItemViewHolder(context, itemView, listener, isSelected)
    }

    override fun onBindViewHolder(holder: ViewHolderBase<Any>, position: Int) {
        // Assumes every holder is a TabItemViewHolder and every list entry is a TabItem; anything
        // else throws ClassCastException.
        val itemHolder = holder as TabItemViewHolder
        val data = listDataContainer.itemList[position] as TabItem
        itemHolder.bind(data, position)
    }
}
