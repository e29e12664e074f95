/*
 * Sets up time and sales for the order editor. The default instrument is taken from the editor's
 * search model, and later tradable instrument selections go through setInstrument. Trades come
 * from a subscription fetched from the service locator.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesViewModel
import unnamed.Instrument2
import unnamed.SelectionPanel
import unnamed.TradeSubscription

internal class OsmTimeAndSalesViewModel(
    application: DXMarketApplication,
    tabViewModel: OsmOrderEditorBottomTabsViewModel
) : TimeAndSalesViewModel(application) {
    override val instrumentRepositoryListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    init {
        bottomTabModel = tabViewModel
        // Each instance gets a new SelectionPanel as its time and sales model.
        timeAndSalesModel = SelectionPanel()
        // This uses a trade subscription under its own key, separate from the order subscriptions
        // that the aggregation tabs use.
        liveObject = TradeSubscription.get(app.serviceLocator, "tas_portrait")
    }

    override val defaultInstrument: Instrument2
        get() = app.dataComponent.get(OsmanOrderEditorSearchRepository::class.java).searchModel.instrument
}
