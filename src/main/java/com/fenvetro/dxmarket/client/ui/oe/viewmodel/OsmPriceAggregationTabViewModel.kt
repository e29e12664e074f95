/*
 * Feeds the inherited price aggregation tab with the order editor's tradable instrument. The
 * default instrument comes from the instrument repository, and later selections go through
 * setInstrument. At construction the model also links the shared bottom tabs model and an order
 * subscription.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabViewModel
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.Instrument2
import unnamed.OrderSubscription

class OsmPriceAggregationTabViewModel(
    application: DXMarketApplication,
    tabsViewModel: OsmOrderEditorBottomTabsViewModel
) : PriceAggregationTabViewModel(application) {
    override fun getInstrumentRepositoryListener(): InstrumentListener =
        instrumentRepositoryListener

    private val instrumentRepositoryListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    init {
        bottomTabModel = tabsViewModel
        // The subscription is fetched from the service locator under the price aggregation key,
        // which is a different key from the one the brokerage tab uses.
        liveObject = OrderSubscription.getInstance(app.serviceLocator, "price_aggregation")
    }

    override fun getDefaultInstrument(): Instrument2 {
        return app.dataComponent.get(InstrumentRepository::class.java).tradableInstrument
    }
}
