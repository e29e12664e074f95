/*
 * Implements the base view-model lifecycle and the data-listener callback with empty bodies, so it
 * subscribes to nothing and only carries a tab model reference.
 */
package com.fenvetro.dxmarket.client.ui.financials

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import unnamed.LiveObject
import unnamed.BaseViewModel

class FinancialsChartsViewModel(application: DXMarketApplication) : BaseViewModel(application), DataListener {
    /**
     * This is assigned from outside, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomTabModel: AnalysisBottomTabsViewModel

    override fun isUserDependent() = false

    override fun init() {}

    override fun onSubscribe() {}

    override fun onUnSubscribe() {}

    override fun dataChanged(liveObject: LiveObject?) {
    }
    override fun retire() {
    }
}
