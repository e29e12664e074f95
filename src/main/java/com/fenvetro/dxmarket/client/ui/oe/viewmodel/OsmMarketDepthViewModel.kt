/*
 * Drives the aggregated orders market depth view for the order editor. It opens on the instrument
 * in the editor's search model and follows later tradable instrument selections through
 * changeInstrument. Picking a depth side sends that side's formatted price to the order editor
 * data holder.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.market.depth.AggregatedOrdersMarketDepthViewModel
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import unnamed.Instrument2
import unnamed.MarketDepthSideDataTO

internal class OsmMarketDepthViewModel(
    app: DXMarketApplication,
    bottomTabModel: OsmOrderEditorBottomTabsViewModel
) : AggregatedOrdersMarketDepthViewModel(app) {
    private val instrumentListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            changeInstrument(newInstrument)
        }
    }

    init {
        this.bottomTabModel = bottomTabModel
    }

    override fun getInstrumentListener(): InstrumentListener = instrumentListener

    /**
     * This reads the instrument from the editor's search model rather than the instrument
     * repository, so the depth view matches what the editor is currently showing.
     */
    override fun getInitialInstrument(): Instrument2 {
        return app.dataComponent.get(OsmanOrderEditorSearchRepository::class.java).searchModel.instrument
    }

    override fun onMarketDepthSideData(
        marketDepthSideDataTO: MarketDepthSideDataTO,
        isSell: Boolean,
        doubleTap: Boolean
    ) {
        // The long price is formatted as text before it is stored, because updatePrice takes the
        // formatted value.
        val price = app.vendorFactory.valuesFormatter.formatLongDecimalValue(marketDepthSideDataTO.getPrice())
        // isSell tells the holder which order side should receive the price.
        app.dataComponent.get(OrderEditorDataHolder::class.java).updatePrice(isSell, price)
    }
}
