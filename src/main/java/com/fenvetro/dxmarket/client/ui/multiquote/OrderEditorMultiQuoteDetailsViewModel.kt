/*
 * Order-editor variant of the multi-quote details model: it starts from and follows the tradable
 * instrument, under its own screen token.
 */
package com.fenvetro.dxmarket.client.ui.multiquote

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener

import unnamed.Instrument2

class OrderEditorMultiQuoteDetailsViewModel(application: DXMarketApplication) :
    MultiQuoteDetailsViewModel(false, application) {

    override val instrumentRepositoryListener: InstrumentListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    init {
        screenToken = "ORDER_EDITOR"
    }

    /**
     * Removes its params as soon as the screen unsubscribes, rather than waiting for onCleared.
     */
    override fun onUnSubscribe() {
        super.onUnSubscribe()
        removeParams()
    }
}
