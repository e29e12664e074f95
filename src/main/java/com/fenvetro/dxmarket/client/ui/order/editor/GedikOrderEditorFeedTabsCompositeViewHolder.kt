/*
 * Builds the order editor's feed tabs: four keyed content view holders, each wrapped by
 * createRendererSwapper, go into the map, a tab header is created with a recycler hook subclasses
 * can override, and on each update start the last selected tab is restored from the shared tabs
 * repository.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.analysis.feed.tabs.GedikFeedTabsCompositeViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.fundamentals.GedikFundamentalsViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth.GedikAggregatedOrderMarketDepthViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.depth.GedikSingleOrderMarketDepthViewHolder
import com.fenvetro.dxmarket.client.ui.feed.tabs.market.info.GedikMarketInfoViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.Listener
import unnamed.FormattingApi

internal open class GedikOrderEditorFeedTabsCompositeViewHolder(context: Context, view: View, listener: Listener) :
        GedikFeedTabsCompositeViewHolder(context, view, listener) {
    private val symbolFormatter = dxApplication.rootModule.defaultChartCache

    /**
     * Exposes the chart cache to subclasses as FormattingApi; the same object is passed to the
     * market info and fundamentals holders.
     */
    protected val formatter: FormattingApi
        get() = symbolFormatter

    override fun populateViewHolders(view: View, viewHoldersMap: HashMap<String, GenericViewHolder<*>>) {
        // These keys must match the ones the header's setItems adds, since selectTab and the
        // header use the same string keys.
        viewHoldersMap["MarketInfo"] =
                GedikMarketInfoViewHolder(context, view, this, symbolFormatter, "OrderEditor").createRendererSwapper()
        viewHoldersMap["FundamentalData"] =
                GedikFundamentalsViewHolder(context, view, this, symbolFormatter, "OrderEditor").createRendererSwapper()
        viewHoldersMap["Depth"] =
                GedikAggregatedOrderMarketDepthViewHolder(context, view, this, OrderEditorPresenter.AGGREGATED_ORDER_CHANNEL).createRendererSwapper()
        viewHoldersMap["Depth2"] =
                GedikSingleOrderMarketDepthViewHolder(context, view, this, OrderEditorPresenter.SINGLE_ORDER_CHANNEL).createRendererSwapper()
    }

    override fun createTabViewHolder(context: Context, view: View, listener: Listener): GenericViewHolder<*> {
        // Passes a reference to tabsRecyclerSettings, so an override in a subclass reaches the
        // header's recycler.
        return GedikOrderEditorFeedTabsHeaderViewHolder(context, view, listener, this::tabsRecyclerSettings)
    }

    protected open fun tabsRecyclerSettings(recycler: RecyclerView) {

    }

    override fun onStartUpdate() {
        super.onStartUpdate()
        // Runs after super.onStartUpdate, reselecting whatever tab the header last stored,
        // MarketInfo by default.
        val tabsRepository = dxApplication.dataComponent.get(GedikOrderEditorTabsRepository::class.java)
        selectTab(tabsRepository.lastSelectedTab)
    }
}
