/*
 * Binds the multi-quote details model to the analysis instrument. Passing true makes the base
 * class start from the repository's analysis instrument, and the listener reloads chart data
 * whenever a new analysis instrument is selected.
 */
package com.fenvetro.dxmarket.client.ui.multiquote

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener

import unnamed.Instrument2

class AnalysisMultiQuoteDetailsViewModel(application: DXMarketApplication) :
    MultiQuoteDetailsViewModel(true, application) {

    override val instrumentRepositoryListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    init {
        // This token keys this screen's params and details in the shared subscription.
        screenToken = "ANALYSIS_SCREEN"
    }
}
