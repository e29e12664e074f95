/*
 * Keeps the latest price aggregation for an order subscription in updates, and sends the user to
 * the buy-data or registration screens. onSubscribe registers this model with liveObject, sets it
 * to the default analysis instrument and PRICE mode, submits it, and listens for
 * analysis-instrument changes, which resubmit with the new instrument. dataChanged passes price
 * aggregations through and ignores counterparty ones. onUnSubscribe removes both listeners again.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price.tab

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.Instrument2
import unnamed.NonNullMutableLiveData
import unnamed.OrderSubscription
import unnamed.TimeAndSalesAggregationType
import unnamed.TimeAndSalesAggregationVisitor
import unnamed.TimeAndSalesCounterpartyAggregation
import unnamed.TimeAndSalesPriceAggregation

open class PriceAggregationTabViewModel(application: DXMarketApplication) : BaseViewModel(application), DataListener {
    /**
     * Starts with INSTANCE, so observers and the binder's hasContent never see null; each price
     * aggregation from dataChanged replaces it.
     */
    val updates = NonNullMutableLiveData(TimeAndSalesPriceAggregation.INSTANCE)
    /**
     * Both lateinit fields must be assigned before onSubscribe or the binder reads them, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomTabModel: AnalysisBottomTabsViewModel
    lateinit var liveObject: OrderSubscription

    override fun init() = Unit
    override fun retire() = Unit

    /**
     * Kept in a field so the same instance is added in onSubscribe and removed in onUnSubscribe,
     * so an override of getInstrumentRepositoryListener must also return a stable instance for
     * removal to match.
     */
    private val instrumentRepositoryListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    protected open fun getInstrumentRepositoryListener(): InstrumentListener {
        return instrumentRepositoryListener
    }

    override fun onSubscribe() {
        // The listener is added before submit so the first result reaches dataChanged.
        liveObject.addListener(this)
        liveObject.setStatus(getDefaultInstrument())
        liveObject.setMode(TimeAndSalesAggregationType.PRICE)
        liveObject.setStartTime(liveObject.startTime)
        liveObject.submit()
        app.dataComponent.get(InstrumentRepository::class.java).addListener(getInstrumentRepositoryListener())
    }

    /**
     * The parameter shadows the liveObject field, so the type check applies to whichever object
     * reported the change.
     */
    override fun dataChanged(liveObject: LiveObject) {
        if (liveObject is OrderSubscription) {
            liveObject.request.aggregation.accept(object : TimeAndSalesAggregationVisitor {
                override fun visit(aggregation: TimeAndSalesPriceAggregation) {
                    updates.setValue(aggregation)
                }

                override fun visit(aggregation: TimeAndSalesCounterpartyAggregation) {
                }
            })
        }
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
        app.dataComponent.get(InstrumentRepository::class.java).removeListener(getInstrumentRepositoryListener())
    }

    fun onBuyDataClicked() {
        app.navigator.navigate(BuyDataNavigation())
    }

    fun onRegisterClicked() {
        app.navigator.navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

    override fun isUserDependent(): Boolean {
        return true
    }

    /**
     * Only the instrument changes before resubmitting; the mode and start time set in onSubscribe
     * stay as they were.
     */
    protected fun setInstrument(instrument: Instrument2) {
        liveObject.setStatus(instrument)
        liveObject.submit()
    }

    protected open fun getDefaultInstrument(): Instrument2 {
        return app.dataComponent.get(InstrumentRepository::class.java).analysisInstrument
    }
}
