/*
 * Feeds the inherited brokerage tab with the order editor's tradable instrument. It starts from
 * the instrument repository's current tradable instrument and moves to each newly selected one. At
 * construction it also links the shared bottom tabs model and a broker aggregation order
 * subscription.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabViewModel
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.Instrument2
import unnamed.OrderSubscription

internal class OsmBrokerageTabViewModel(
    application: DXMarketApplication, bottomTabModel: OsmOrderEditorBottomTabsViewModel
) : BrokerageTabViewModel(application) {
    /**
     * Overrides the inherited listener so that each tradable instrument selection calls
     * setInstrument on this tab.
     */
    override val instrumentRepositoryListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    init {
        bottomTabViewModel = bottomTabModel
        liveObject = OrderSubscription.getInstance(app.serviceLocator, "broker_aggregation")
    }

    override val defaultInstrument: Instrument2
        get() = app.dataComponent.get(InstrumentRepository::class.java).tradableInstrument
}
