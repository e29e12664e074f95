/*
 * Order editor feed tab header: lists four tabs under fixed keys and keeps selection in the shared
 * tabs repository instead of saved view state.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.analysis.feed.tabs.GedikFeedTabsHeaderViewHolder
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import unnamed.AppResources
import unnamed.Listener
import unnamed.ScreenElements

open class GedikOrderEditorFeedTabsHeaderViewHolder(context: Context, view: View, listener: Listener, recyclerSettings: (RecyclerView) -> Unit = {}) :
        GedikFeedTabsHeaderViewHolder(context, view, listener, recyclerSettings) {

    // A tab counts as selected when its key equals the repository's lastSelectedTab, so selection
    // lasts as long as that repository does.
    override fun isTabSelected(item: String): Boolean {
        val tabsHolder = dxApplication.dataComponent.get(GedikOrderEditorTabsRepository::class.java)
        return tabsHolder.lastSelectedTab == item
    }

    override fun onTabSelected(tag: String) {
        dxApplication.dataComponent.get(GedikOrderEditorTabsRepository::class.java).lastSelectedTab = tag
    }

    // No view state is saved or restored; the selection lives in the repository instead.
    override fun saveState(): Parcelable? = null

    override fun restoreState(state: Parcelable?) {}

    override fun setItems(items: LinkedHashMap<String, TabItem>) {
        // A LinkedHashMap keeps insertion order, so tabs appear in this order unless a key was
        // already present, which keeps its old position.
        items["MarketInfo"] = TabItem("MarketInfo", ScreenElements.ELEMENT_MARKET_INFO, AppResources.R_tabs.marketInfo, AppResources.R_strings.marketInfo)
        items["FundamentalData"] = TabItem("FundamentalData", ScreenElements.ELEMENT_FUNDAMENTALS, AppResources.R_tabs.fundamentals, AppResources.R_strings.fundamentals)
        items["Depth"] = TabItem("Depth", ScreenElements.ELEMENT_MARKET_DEPTH, AppResources.R_tabs.marketDepth, AppResources.R_strings.marketDepth)
        items["Depth2"] = TabItem("Depth2", ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE, AppResources.R_tabs.marketDepthSingle, AppResources.R_strings.marketDepthSingle)
    }
}
