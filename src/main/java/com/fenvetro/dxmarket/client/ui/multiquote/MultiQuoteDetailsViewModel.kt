/*
 * Subscribes a symbol-details request, keyed by screenToken, on the shared multi-quote
 * subscription, and drives chart loading from the selected instrument. onSubscribe registers the
 * listener, replaces earlier params under the token, sets a ChartUpdateHandler as the chart data
 * requester, and loads the current instrument. setInstrument then pushes each later selection into
 * the chart params and requests data. onUnSubscribe detaches both listeners, and onCleared drops
 * the params. Subclasses set screenToken and supply the repository listener.
 */
package com.fenvetro.dxmarket.client.ui.multiquote

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartUpdateHandler

import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.MultiQuoteDetailsSubscription
import unnamed.Instrument2
import unnamed.SymbolDetailsParams
import unnamed.SymbolDetailsResult
import unnamed.LiveObjectStateListener

abstract class MultiQuoteDetailsViewModel(
    private val isAnalysisModel: Boolean,
    application: DXMarketApplication
) : BaseViewModel(application), DataListener {

    val liveObject: MultiQuoteDetailsSubscription =
        MultiQuoteDetailsSubscription.get(app.serviceLocator)

    override fun onSubscribe() {
        liveObject.addListener(this as LiveObjectStateListener)
        // Drops any params already stored under screenToken before the new set below is added.
        removeParams()
        val params = SymbolDetailsParams()
        params.id = screenToken
        params.instrument = params.instrument
        liveObject.addParams(params)

        app.dataComponent.get(ChartDataHolder::class.java)
            .params.setDataRequester(ChartUpdateHandler(liveObject, params))
        val instrumentRepository =
            app.dataComponent.get(InstrumentRepository::class.java)
        instrumentRepository.addListener(instrumentRepositoryListener)
        // The flag passed by the subclass picks which repository instrument seeds the chart: true
        // takes the analysis instrument, false the tradable one.
        if (isAnalysisModel) {
            setInstrument(instrumentRepository.analysisInstrument)
        } else {
            setInstrument(instrumentRepository.tradableInstrument)
        }
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this as LiveObjectStateListener)
        val instrumentRepository =
            app.dataComponent.get(InstrumentRepository::class.java)
        instrumentRepository.removeListener(instrumentRepositoryListener)
    }

    protected abstract val instrumentRepositoryListener: InstrumentListener

    /**
     * Writes into the ChartDataHolder params, on which onSubscribe set the requester, so
     * requestData goes through that handler.
     */
    fun setInstrument(instrument: Instrument2) {
        val params = app.dataComponent.get(ChartDataHolder::class.java).params
        params.instrument = instrument
        params.requestData()
    }

    override fun init() {}
    override fun retire() {}

    /**
     * In this base class, params remain registered after onUnSubscribe and are removed only here.
     */
    override fun onCleared() {
        removeParams()
        super.onCleared()
    }

    override fun dataChanged(liveObject: LiveObject) {}
    /**
     * Returns whatever the subscription holds for this screen's token.
     */
    fun getData(): SymbolDetailsResult = liveObject.getDetails(screenToken)
    protected fun removeParams() {
        liveObject.removeParams(screenToken)
    }
    override fun isUserDependent(): Boolean = true
}
