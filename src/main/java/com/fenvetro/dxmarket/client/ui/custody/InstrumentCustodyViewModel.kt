/*
 * Provides custody data for the current analysis instrument. onSubscribe registers itself with the
 * live object, points it at the instrument's symbol, refreshes it, and listens to the instrument
 * repository. When a new instrument is selected, the symbol is switched and the live object is
 * refreshed again. onUnSubscribe removes both listeners.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.BrokerRequest
import com.fenvetro.dxmarket.client.ui.aggregation.period.InstrumentCustodyPeriodPickerDataRepository
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import unnamed.Custody
import unnamed.CustodyLiveObject
import unnamed.Instrument2

open class InstrumentCustodyViewModel(app: DXMarketApplication, val bottomTabModel : AnalysisBottomTabsViewModel) : CustodyViewModel(app) {

    override val periodRepository: InstrumentCustodyPeriodPickerDataRepository =
        app.dataComponent.get(InstrumentCustodyPeriodPickerDataRepository::class.java)

    /**
     * Obtained with the same "instrument" key as in InstrumentCustodyPeriodViewModel.
     */
    override val liveObject: CustodyLiveObject = CustodyLiveObject.getInstance(app.serviceLocator, "instrument")

    /**
     * Forwards analysis instrument selections to onInstrumentChanged.
     */
    protected open val instrumentListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            this@InstrumentCustodyViewModel.onInstrumentChanged(newInstrument)
        }
    }

    override fun onSubscribe() {
        val instrumentRepository = app.dataComponent.get(InstrumentRepository::class.java)
        // The listener is added before refresh, so a record produced by the refresh can reach
        // dataChanged.
        liveObject.addListener(this)
        liveObject.setSymbol(currentInstrument().symbol)
        liveObject.refresh()
        instrumentRepository.addListener(instrumentListener)
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
        val instrumentRepository = app.dataComponent.get(InstrumentRepository::class.java)
        instrumentRepository.removeListener(instrumentListener)
    }

    fun openCustodyDetails(custody: Custody) {
        // Builds the broker request from the custody's broker code and broker.
        app.navigator.navigate(BrokerRequest(custody.brokerCode, custody.broker, true))
    }

    protected fun onInstrumentChanged(instrument: Instrument2) {
        liveObject.setSymbol(instrument.symbol)
        liveObject.refresh()
    }

    /**
     * Reads the repository's analysis instrument on each call; subclasses may return another
     * instrument.
     */
    protected open fun currentInstrument(): Instrument2 {
        val instrumentRepository = app.dataComponent.get(InstrumentRepository::class.java)
        return instrumentRepository.analysisInstrument
    }
}
