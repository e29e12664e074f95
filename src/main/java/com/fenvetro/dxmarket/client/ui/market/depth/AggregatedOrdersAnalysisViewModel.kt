package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.Instrument2

open class AggregatedOrdersAnalysisViewModel(app: Application) : AggregatedOrdersMarketDepthViewModel(app) {

    private val instrumentListener = object : InstrumentListener {
        override fun onInstrumentSelected(newInstrument: Instrument2) {
            changeInstrument(newInstrument)
        }
    }

    /**
     * Returns the same listener each time, so every selection routes into changeInstrument.
     */
    override fun createInstrumentListener(): InstrumentListener? = instrumentListener
    /**
     * The first instrument is the repository's current analysis instrument and may be null.
     */
    override fun getInitialInstrument(): Instrument2? = app.serviceLocator
        .get(InstrumentRepository::class.java)
        .analysisInstrument
}
