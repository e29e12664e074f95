/*
 * Holds market depth data for one screen, keyed by the inherited screenToken. onSubscribe
 * registers with MarketDepthManager, listens to the instrument repository and requests depth for
 * the initial instrument. dataChanged then picks the result whose resultId matches the token and
 * posts it to depthLiveData, and onUnSubscribe undoes the registration. It also starts navigation
 * to buy data, registration and the depth order screen. Subclasses supply the instrument listener
 * and the first instrument.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.DepthBookRequest
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.bottom.BottomSheetViewModel
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.BottomTabModel
import unnamed.BaseViewModel
import unnamed.Instrument2
import unnamed.MarketDepthManager
import unnamed.MarketDepthParams
import unnamed.MarketDepthResponseTO
import unnamed.MarketDepthResultTO
import unnamed.MarketDepthSideDataTO
import unnamed.LiveObject

abstract class MarketDepthViewModel(application: Application, private val depthType: Int) : BaseViewModel(application) {

    /**
     * Must be set before a view's onModelChanged reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomTabModel: BottomTabModel
    var bottomModel: BottomSheetViewModel? = null
    private val marketDepthManager: MarketDepthManager = MarketDepthManager.get(app.serviceLocator)
    private val depthLiveData = MutableLiveData<MarketDepthResultTO>()

    /**
     * Records that are not MarketDepthResponseTO are ignored. A response with no matching result
     * posts null, which a page shows as progress.
     */
    override fun dataChanged(liveObject: LiveObject) {
        (liveObject.getRecord() as? MarketDepthResponseTO)?.let {
            // Uses setValue, so dataChanged must run on the main thread.
            depthLiveData.value = it.findResultFor(screenToken)
        }
    }

    override fun onSubscribe() {
        marketDepthManager.register(this)
        // Removal in onUnSubscribe only works if getInstrumentListener returns the same instance
        // each time.
        app.getDataComponent().get(InstrumentRepository::class.java).addListener(getInstrumentListener())
        requestDepth(getInitialInstrument())
    }

    override fun onUnSubscribe() {
        app.getDataComponent().get(InstrumentRepository::class.java).removeListener(getInstrumentListener())
        marketDepthManager.unregister(this)
        marketDepthManager.setScreenToken(screenToken)
    }

    /**
     * The new request reuses screenToken as its id, so its results still match in dataChanged.
     */
    fun changeInstrument(newInstrument: Instrument2) {
        marketDepthManager.setScreenToken(screenToken)
        requestDepth(newInstrument)
    }

    private fun requestDepth(instrument: Instrument2) {
        val params = MarketDepthParams()
        params.id = screenToken
        params.setInstrument(instrument)
        params.setType(depthType)
        marketDepthManager.request(params)
    }

    /**
     * Casts every element and returns the first match by resultId, or null; an element of another
     * type throws ClassCastException.
     */
    private fun MarketDepthResponseTO.findResultFor(screenToken: String): MarketDepthResultTO? =
        (result.indices.map { result[it] as MarketDepthResultTO }).find { it.resultId == screenToken }

    fun navigateToPermissions() {
        app.createNavigation().navigate(BuyDataNavigation())
    }

    fun navigateToRegistration() {
        app.createNavigation().navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

    fun getDepthLiveData(): MutableLiveData<MarketDepthResultTO> {
        return depthLiveData
    }

    /**
     * Selects the analysis instrument as tradable first, then opens the order screen only if it is
     * tradable, passing the side's flags unchanged.
     */
    open fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean) {
        val repository = app.getDataComponent().get(InstrumentRepository::class.java)
        repository.onTradableInstrumentSelected(repository.analysisInstrument)

        if (repository.isAnalysisInstrumentTradable()) {
            app.createNavigation().navigate(DepthBookRequest(marketDepthSideDataTO, isBuy, isLong))
        }
    }

    protected abstract fun getInstrumentListener(): InstrumentListener

    protected abstract fun getInitialInstrument(): Instrument2
}
