/*
 * Builds a six-tab host and turns each tab change into an instrument watch request and a symbol
 * selected event, both sent through the observer registry. The repository records the last tab,
 * and a new holder reopens that tab. The tab tag itself serves as the symbol of the request and
 * the event.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import android.content.Context
import android.view.View
import android.widget.TabHost
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder
import com.fenvetro.dxmarket.client.ui.markets.SymbolSelectedEvent
import com.fenvetro.dxmarket.client.util.CurrencyFormatter
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.Listener
import unnamed.R
import unnamed.Instrument2
import unnamed.InstrumentWatchAction

class OsmanMarketsTabViewHolder(context: Context, view: View, listener: Listener) :
        GedikSimpleViewHolder(context, view, listener) {

    private val repository = dxApplication.getDataComponent().get(OsmanMarketsRepository::class.java)

    init {
        val tabHost = ViewUtils.findView(view, android.R.id.tabhost) as TabHost
        // setup must run before tabs are added, because this host is found by id instead of being
        // managed by a TabActivity.
        tabHost.setup()
        tabHost.tabWidget.setDividerDrawable(null)

        // Each tag is a string resource; the first, bist_100_tag, equals the repository's default.
        // The tabs differ only in tag, title and background attribute.
        CurrencyFormatter.addTab(context, tabHost, R.string.bist_100_tag, R.string.market_info_main,
                ResourceUtils.resolveAttribute(context, R.attr.tab_bg), android.R.id.tabcontent)
        CurrencyFormatter.addTab(context, tabHost, R.string.market_info_tab_chart, R.string.market_info_chart,
                ResourceUtils.resolveAttribute(context, R.attr.tab_bg), android.R.id.tabcontent)
        CurrencyFormatter.addTab(context, tabHost, R.string.market_info_tab_depth, R.string.market_info_order_book,
                ResourceUtils.resolveAttribute(context, R.attr.tab_divider_inside), android.R.id.tabcontent)
        CurrencyFormatter.addTab(context, tabHost, R.string.market_info_tab_news, R.string.market_info_news,
                ResourceUtils.resolveAttribute(context, R.attr.tab_divider_bg), android.R.id.tabcontent)
        CurrencyFormatter.addTab(context, tabHost, R.string.market_info_tab_recent_trades, R.string.market_info_recent_trades,
                ResourceUtils.resolveAttribute(context, R.attr.tab_divider_inside_secondary), android.R.id.tabcontent)
        CurrencyFormatter.addTab(context, tabHost, R.string.market_info_tab_equity_ratios, R.string.market_info_equity_ratios,
                ResourceUtils.resolveAttribute(context, R.attr.tab_bg_secondary), android.R.id.tabcontent)

        // Every change dispatches for the new tag and records it as the page to restore.
        tabHost.setOnTabChangedListener { tabId ->
            selectTab(tabId)
            repository.lastOpenedPage = tabId
        }

        // Dispatches for the restored tab directly rather than relying on the change listener to
        // do it.
        repository.lastOpenedPage.also {
            selectTab(it)
            tabHost.setCurrentTabByTag(it)
        }
    }

    private fun selectTab(tabId: String) {
        // Sends the watch request, then stores the tag as the last opened symbol before announcing
        // the selection, so event listeners already find it in the repository.
        val request = buildRequest(tabId)
        observerRegistry.dispatch(InstrumentWatchAction(this, request))
        repository.lastOpenedSymbol = tabId
        observerRegistry.dispatch(SymbolSelectedEvent(this, tabId))
    }

    private fun buildRequest(tabId: String): Instrument2 {
        val request = Instrument2()
        request.setSymbol(tabId)
        return request
    }
}
