/*
 * Delivers fundamentals data for the analysis instrument, matched to this screen's token. On
 * subscribe it listens to the live object, subscribes with the repository's current analysis
 * instrument and watches for instrument changes. A change drops the token's subscription and
 * subscribes again with the new instrument. Each response is searched for the result whose id
 * equals the token, and that result is posted to fundamentalsUpdate.
 */
package com.fenvetro.dxmarket.client.ui.fundamentals

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.FundamentalsDataParams
import unnamed.FundamentalsDataResponse
import unnamed.FundamentalsDataResult
import unnamed.FundamentalsLiveObject
import unnamed.Instrument2

class FundamentalsViewModel constructor(application: DXMarketApplication) : BaseViewModel(application),
    DataListener {
    private val liveObject =
        FundamentalsLiveObject.create(app.serviceLocator)

    /**
     * Receives null when a response has no result for this token, so observers must handle null.
     */
    val fundamentalsUpdate = MutableLiveData<FundamentalsDataResult>()

    lateinit var bottomTabModel: AnalysisBottomTabsViewModel

    override fun isUserDependent(): Boolean {
        return true
    }

    override fun onSubscribe() {
        liveObject.addListener(this)
        val instrumentRepository: InstrumentRepository =
            app.getDataComponent().get(InstrumentRepository::class.java)
        // The first subscription uses whichever instrument is current at this moment, before the
        // change listener is added.
        subscribeToInstrument(instrumentRepository.analysisInstrument)
        instrumentRepository.addListener(instrumentRepositoryListener)
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
        liveObject.unsubscribe(screenToken)
        val instrumentRepository: InstrumentRepository =
            app.getDataComponent().get(InstrumentRepository::class.java)
        instrumentRepository.removeListener(instrumentRepositoryListener)
    }

    override fun dataChanged(liveObject: LiveObject) {
        val update = liveObject.data
        if (update is FundamentalsDataResponse) {
            fundamentalsUpdate.setValue(findFundamentalsData(update, screenToken))
        }
    }

    private fun subscribeToInstrument(instrument: Instrument2?) {
        val params = FundamentalsDataParams()
        // The token is the id that findFundamentalsData later matches, which ties results back to
        // this screen.
        params.id = screenToken
        params.setInstrument(instrument)
        liveObject.subscribe(params)
    }

    override fun init() {}

    override fun retire() {}

    private val instrumentRepositoryListener = AnalysisInstrumentListener()

    private inner class AnalysisInstrumentListener : com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            // Releases the token's current subscription before subscribing again under the same
            // token.
            liveObject.unsubscribe(screenToken)
            subscribeToInstrument(newInstrument)
        }
    }

    companion object {
        private fun findFundamentalsData(
            response: FundamentalsDataResponse,
            screenToken: String?
        ): FundamentalsDataResult? {
            val results = response.result
            // Each result is cast to FundamentalsDataResult, so any other element type throws
            // ClassCastException. For example, results with ids A and B and token B yield the
            // second result.
            return results.indices
                .map { results[it] as FundamentalsDataResult }
                .firstOrNull { it.id == screenToken }
        }
    }
}
