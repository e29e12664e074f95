/*
 * Aggregated-orders depth view model tied to the analysis instrument. It starts on the
 * repository's analysisInstrument. It then switches through changeInstrument each time its
 * listener reports a new analysis selection.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.Instrument2

open class AggregatedOrdersAnalysisViewModel(app: Application) : AggregatedOrdersMarketDepthViewModel(app) {

    /**
     * A single listener object is held in a field, so every getInstrumentListener call returns the
     * same instance.
     */
    private val instrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            changeInstrument(newInstrument)
        }
    }

    override fun getInstrumentListener(): InstrumentListener = instrumentListener
    /**
     * The first instrument is the repository's current analysis instrument .
     */
    override fun getInitialInstrument(): Instrument2 = app.dataComponent
        .get(InstrumentRepository::class.java)
        .analysisInstrument
}
