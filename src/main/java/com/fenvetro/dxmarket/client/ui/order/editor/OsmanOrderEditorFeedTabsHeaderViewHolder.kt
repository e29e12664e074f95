/*
 * Declares the three header tabs of the order editor's feed pane: market info, aggregated depth
 * and single-order depth.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import unnamed.Listener
import unnamed.ScreenElements
import java.util.LinkedHashMap

class OsmanOrderEditorFeedTabsHeaderViewHolder(context: Context, view: View, listener: Listener)
    : GedikOrderEditorFeedTabsHeaderViewHolder(context, view, listener){

    /**
     * The map is a LinkedHashMap, so tabs keep insertion order: MarketInfo, Depth, Depth2. Each
     * key must match a content key in the composite holder.
     */
    override fun setItems(items: LinkedHashMap<String, TabItem>) {
        items["MarketInfo"] =  TabItem("MarketInfo", ScreenElements.ELEMENT_MARKET_INFO, R.drawable.tab_market_info, R.string.symbol_info)
        items["Depth"] = TabItem("Depth", ScreenElements.ELEMENT_MARKET_DEPTH, R.drawable.tab_depth, R.string.depth)
        // Depth2 is tied to the single-order depth screen element, not to the aggregated one.
        items["Depth2"] = TabItem("Depth2", ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE, R.drawable.tab_lata, R.string.depth2)
    }
}
