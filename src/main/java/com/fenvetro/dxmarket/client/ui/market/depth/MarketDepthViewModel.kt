package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.bottom.BottomPanelModel
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.BottomTabModel
import unnamed.BaseViewModel
import unnamed.Instrument
import unnamed.MarketDepthManager
import unnamed.MarketDepthParams
import unnamed.MarketDepthResponseTO
import unnamed.MarketDepthResultTO
import unnamed.MarketDepthSideDataTO
import unnamed.TypedObserver

/**
 * depthType is sent with every depth request this model makes.
 */
abstract class MarketDepthViewModel(application: Application, private val depthType: Int) : BaseViewModel(application) {

    lateinit var bottomTabModel: BottomTabModel
    var bottomModel: BottomPanelModel? = null
    private val marketDepthManager: MarketDepthManager = MarketDepthManager.get(app.getDataProvider())
    private val depthLiveData = MutableLiveData<MarketDepthResultTO>()

    /**
     * Responses can hold results for several screens; only the one whose resultId equals this
     * screen token is published, and a response without one publishes null.
     */
    override fun dataChanged(liveObject: TypedObserver) {
        (liveObject.getObject() as? MarketDepthResponseTO)?.let {
            depthLiveData.value = it.findResultFor(getScreenToken())
        }
    }

    /**
     * The manager is registered before the first request so the answer to it is not missed.
     */
    override fun onSubscribe() {
        marketDepthManager.register(this)
        app.getRepositories().get(InstrumentRepository::class.java).addListener(getInstrumentListener())
        requestDepth(getInitialInstrument())
    }

    /**
     * The screen token is set on the manager after unregistering.
     */
    override fun onUnSubscribe() {
        app.getRepositories().get(InstrumentRepository::class.java).removeListener(getInstrumentListener())
        marketDepthManager.unregister(this)
        marketDepthManager.setScreenToken(getScreenToken())
    }

    /**
     * The screen token is set on the manager before the new request is sent.
     */
    fun changeInstrument(newInstrument: Instrument) {
        marketDepthManager.setScreenToken(getScreenToken())
        requestDepth(newInstrument)
    }

    private fun requestDepth(instrument: Instrument) {
        val params = MarketDepthParams()
        params.id = getScreenToken()
        params.instrument = instrument
        params.type = depthType
        marketDepthManager.request(params)
    }

    /**
     * Returns null when no result has a matching resultId.
     */
    private fun MarketDepthResponseTO.findResultFor(screenToken: String): MarketDepthResultTO? =
        (results.indices.map { results[it] as MarketDepthResultTO }).find { it.resultId == screenToken }

    fun navigateToPermissions() {
        app.getNavigator().navigate(BuyDataNavigation())
    }

    fun navigateToRegistration() {
        app.getNavigator().navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

    fun getDepthLiveData(): MutableLiveData<MarketDepthResultTO> {
        return depthLiveData
    }

    /**
     * The analysis instrument is passed as the tradable selection first; navigation happens only
     * if it is tradable.
     */
    open fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean) {
        val repository = app.getRepositories().get(InstrumentRepository::class.java)
        repository.onTradableInstrumentSelected(repository.analysisInstrument)

        if (repository.isAnalysisInstrumentTradable()) {
            app.getNavigator().navigate(NavigationAction(marketDepthSideDataTO, isBuy, isLong))
        }
    }

    protected abstract fun getInstrumentListener(): InstrumentListener

    protected abstract fun getInitialInstrument(): Instrument
}
