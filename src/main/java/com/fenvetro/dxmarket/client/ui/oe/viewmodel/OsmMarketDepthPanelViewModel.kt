/*
 * Drives a single-order market depth panel inside the order editor. It opens on the instrument
 * held in the editor's search model and switches to each later tradable instrument selection. When
 * a depth level is picked, its price goes to the order editor as formatted text. The bottom tabs
 * model is shared with the other order editor panels.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.market.depth.SingleOrderDepthViewModel
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import unnamed.Instrument2
import unnamed.MarketDepthSideDataTO

internal class OsmMarketDepthPanelViewModel(
    app: DXMarketApplication, bottomTabModel: OsmOrderEditorBottomTabsViewModel
) : SingleOrderDepthViewModel(app) {
    override fun getInstrumentListener(): InstrumentListener = instrumentListener

    private val instrumentListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            changeInstrument(newInstrument)
        }
    }

    init {
        this.bottomTabModel = bottomTabModel
    }

    /**
     * The first instrument comes from the editor's search model, while later changes come from
     * tradable instrument selections through the listener.
     */
    override fun getInitialInstrument(): Instrument2 {
        return app.dataComponent.get(OsmanOrderEditorSearchRepository::class.java)
            .searchModel.instrument
    }

    override fun onMarketDepthSideData(
        marketDepthSideDataTO: MarketDepthSideDataTO, isSell: Boolean, isDoubleTap: Boolean
    ) { // Fill the order editor's price from the chosen market depth side.
        // The price arrives as a raw long value and is turned into display text by the app's
        // values formatter.
        val price = app.vendorFactory.valuesFormatter
            .formatLongDecimalValue(marketDepthSideDataTO.getPrice())
        // isSell is passed along with the price so that the data holder knows which side of the
        // order the price belongs to.
        app.dataComponent.get(OrderEditorDataHolder::class.java)
            .updatePrice(isSell, price)
    }
}
