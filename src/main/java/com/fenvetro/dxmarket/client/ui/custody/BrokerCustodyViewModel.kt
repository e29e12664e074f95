/*
 * Drives the broker custody screen: it keeps the last selected broker name and code in
 * app.currentDataHolder and points the broker CustodyAggregation at that code. Subscribing
 * registers the model as a listener, reapplies the saved code and refreshes. Selecting a broker,
 * whether from the fragment or from BrokerSearchViewModel results, saves both values first and
 * then refreshes the aggregation.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.BrokerCustodyPeriodPickerDataRepository
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchRequest
import com.fenvetro.dxmarket.client.ui.custody.search.BrokerSearchViewModel
import unnamed.CustodyAggregation
import unnamed.LiveDataFactory
import unnamed.nonNull
import unnamed.observeForever
import unnamed.switchOn

class BrokerCustodyViewModel(app: DXMarketApplication, private val brokerSearchModel: BrokerSearchViewModel)
    : CustodyViewModel(app)
{

    private val periodPickerRepository = app.dataComponent
        .get(BrokerCustodyPeriodPickerDataRepository::class.java)

    /**
     * Requested with the same service locator and "broker" key that BrokerCustodyPeriodPickerModel
     * uses.
     */
    private val brokerRegistry = CustodyAggregation.getInstance(app.serviceLocator,"broker")

    override val periodRepository: BrokerCustodyPeriodPickerDataRepository
        get() = periodPickerRepository

    override val liveObject: CustodyAggregation
        get() = brokerRegistry

    private val loadingFlag = LiveDataFactory.mutableOf(true)

    private var brokerObserved = false

    val lastBrokerName: String
        get() = app.currentDataHolder.lastCustodyBrokerName().get()

    private fun saveBrokerName(name: String) {
        app.currentDataHolder.lastCustodyBrokerName().set(name)
    }

    fun getLastBrokerCode(): String {
        return app.currentDataHolder.lastCustodyBrokerCode().get()
    }

    private fun saveBrokerCode(code: String) {
        app.currentDataHolder.lastCustodyBrokerCode().set(code)
    }

    override fun onSubscribe() {
        val aggregation = liveObject
        aggregation.addListener(this)
        aggregation.setBrokerCode(getLastBrokerCode())
        aggregation.refresh()

        // observeForever has no lifecycle owner, so this flag keeps repeated subscribes on the
        // same model from adding another observer; each non-null broker from search then calls
        // selectBroker.
        if (!brokerObserved) {
            brokerObserved = true
            brokerSearchModel.getBroker().nonNull().switchOn(loadingFlag).observeForever { brokerWrapper ->
                selectBroker(brokerWrapper.summary, brokerWrapper.code)
            }
        }
    }

    fun selectBroker(brokerName: String, brokerCode: String) {
        // Saving before the refresh means a later onSubscribe reapplies this same code.
        saveBrokerName(brokerName)
        saveBrokerCode(brokerCode)

        val aggregation = liveObject
        aggregation.setBrokerCode(brokerCode)
        aggregation.refresh()
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
    }

    fun openBrokerSearch(screenBack: Boolean) {
        app.navigator.navigate(BrokerSearchRequest(screenBack))
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the flag that the search observation was chained to with switchOn.
        loadingFlag.value = false
    }

}
