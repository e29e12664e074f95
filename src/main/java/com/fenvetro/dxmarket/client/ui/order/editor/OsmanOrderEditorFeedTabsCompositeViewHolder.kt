/*
 * Supplies the order editor's feed tab pane with three content holders (market info, aggregated
 * depth and single-order depth) and with the header that labels them. A tab and its content are
 * paired only by the string keys "MarketInfo", "Depth" and "Depth2", which must match the keys the
 * header holder writes.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth.GedikAggregatedOrderMarketDepthViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth.GedikSingleOrderMarketDepthViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.info.GedikMarketInfoViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.Listener
import java.util.HashMap

internal class OsmanOrderEditorFeedTabsCompositeViewHolder(context: Context, view: View, listener: Listener)
    : GedikOrderEditorFeedTabsCompositeViewHolder(context, view, listener){

    /**
     * Each holder gets this composite as its listener, and what is stored is the result of
     * createRendererSwapper(), not the holder itself.
     */
    override fun populateViewHolders(view: View, viewHoldersMap: HashMap<String, GenericViewHolder<*>>) {
        viewHoldersMap["MarketInfo"] = GedikMarketInfoViewHolder(getContext(), view, this, formatter, "OrderEditor").createRendererSwapper()
        // The two depth holders differ in their class and in the presenter channel they are bound
        // to: aggregated here, single-order for "Depth2".
        viewHoldersMap["Depth"] = GedikAggregatedOrderMarketDepthViewHolder(getContext(), view, this, OrderEditorPresenter.AGGREGATED_ORDER_CHANNEL).createRendererSwapper()
        viewHoldersMap["Depth2"] = GedikSingleOrderMarketDepthViewHolder(getContext(), view, this, OrderEditorPresenter.SINGLE_ORDER_CHANNEL).createRendererSwapper()
    }

    /**
     * Returns the Osman header so that its tab keys line up with the map filled above.
     */
    override fun createTabViewHolder(context: Context, view: View, listener: Listener): GenericViewHolder<*> {
        return OsmanOrderEditorFeedTabsHeaderViewHolder(context, view, listener)
    }
}
