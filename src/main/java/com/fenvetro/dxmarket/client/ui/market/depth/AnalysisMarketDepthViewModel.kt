/*
 * Single-order depth view model tied to the analysis instrument. It starts on the repository's
 * analysisInstrument and calls changeInstrument whenever the listener reports a new analysis
 * selection.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.Instrument2

class AnalysisMarketDepthViewModel(app: Application) : SingleOrderDepthViewModel(app) {

    /**
     * Kept in a field so every getInstrumentListener call returns the same instance.
     */
    private val instrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            changeInstrument(newInstrument)
        }
    }

    override fun getInstrumentListener(): InstrumentListener {
        return instrumentListener
    }

    /**
     * Initial instrument comes from the repository's analysis selection.
     */
    override fun getInitialInstrument(): Instrument2 =
        app.dataComponent.get(InstrumentRepository::class.java).analysisInstrument
}
