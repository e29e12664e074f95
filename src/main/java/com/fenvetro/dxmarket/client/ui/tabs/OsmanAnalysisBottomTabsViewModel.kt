/*
 * A variant that defaults to MarketInfo and publishes every selection directly to
 * tabSelectedUpdate, skipping both the first-use redirect and the base class.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import com.fenvetro.dxmarket.client.DXMarketApplication

open class OsmanAnalysisBottomTabsViewModel(app: DXMarketApplication) : AnalysisBottomTabsViewModel(app) {

    override val defaultTab = "MarketInfo"

    override fun setSelectedTab(tag: String, isFromUser: Boolean) {
        tabSelectedUpdate.setValue(SelectedTab(tag, isFromUser))
    }
}
