/*
 * Turns search entries into broker rows whose clicks reach the view model: picked brokers go to
 * brokerSelected, picked recent queries to suggestionSelected.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import android.content.Context
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.search.SearchEntry
import unnamed.AppResources
import unnamed.BaseItemHolder
import unnamed.BaseListAdapter

class BrokerAdapter(context: Context,
                    private val model: BrokerSearchViewModel) : BaseListAdapter<SearchEntry>(context) {

    /**
     * viewType is not used, so one layout serves both kinds of entry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<SearchEntry> {
        val view = inflater.inflate(AppResources.layout.broker_search_item, parent, false)
        return BrokerViewHolder(view,
                model::brokerSelected,
                model::suggestionSelected)
    }

}
