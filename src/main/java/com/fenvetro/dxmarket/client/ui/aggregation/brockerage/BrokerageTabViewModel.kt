/*
 * Drives an OrderSubscription for the brokerage tab and republishes each record through updates as
 * a TimeAndSalesAggregationResponse. On subscribe it registers itself as listener, sets the
 * current analysis instrument and aggregation type, submits, and follows instrument selection from
 * InstrumentRepository. On unsubscribe it removes both listeners. Changing type resubmits the
 * subscription, while filter and sort only signal configuration so observers can re-apply them.
 * liveObject must be assigned before type is set or subscription starts.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortType
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import unnamed.LiveObject
import unnamed.AggregationFilter
import unnamed.BaseViewModel
import unnamed.Instrument2
import unnamed.NonNullMutableLiveData
import unnamed.OrderSubscription
import unnamed.TimeAndSalesAggregationResponse
import unnamed.TimeAndSalesAggregationType

open class BrokerageTabViewModel(application: DXMarketApplication): BaseViewModel(application), DataListener {
    lateinit var bottomTabViewModel: AnalysisBottomTabsViewModel
    val collapsingState: MutableLiveData<Boolean> = MutableLiveData()
    val updates: NonNullMutableLiveData<TimeAndSalesAggregationResponse>
    /**
     * Each change posts a fresh Any so observers always fire; the value itself carries no data.
     */
    val configuration: MutableLiveData<Any> = MutableLiveData()

    /**
     * Must be set before onSubscribe, onConnect or the type setter run, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var liveObject: OrderSubscription

    var type: TimeAndSalesAggregationType = TimeAndSalesAggregationType.COUNTERPARTY_TOTAL
        set(value) {
            field = value
            // The mode is applied and then submitted so the subscription requests data for the new
            // aggregation type.
            liveObject.setMode(value)
            liveObject.submit()
            configuration.setValue(Any())
        }

    var filter: AggregationFilter = AggregationFilter.FILTER_ALL
        set(value) {
            field = value
            configuration.setValue(Any())
        }

    var sort: BrokerageSortType = BrokerageSortType.LOT
        set(value) {
            field = value
            configuration.setValue(Any())
        }

    init {
        // Starts at DEFAULT so observers of this non-null live data have a value before the first
        // record arrives.
        updates = NonNullMutableLiveData(TimeAndSalesAggregationResponse.DEFAULT)
    }

    override fun init() {
    }

    override fun retire() {
    }

    override fun onConnect() {
        super.onConnect()
        // Pushes the subscription's current record into updates at once instead of waiting for the
        // next change.
        dataChanged(liveObject)
    }

    override fun onSubscribe() {
        liveObject.addListener(this)
        // Read at each subscribe, so resubscribing picks up the repository's current analysis
        // instrument.
        liveObject.setStatus(defaultInstrument)
        liveObject.setMode(type)
        liveObject.submit()
        app.getDataComponent().get(InstrumentRepository::class.java).addListener(instrumentRepositoryListener)
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
        app.getDataComponent().get(InstrumentRepository::class.java).removeListener(instrumentRepositoryListener)
    }

    override fun isUserDependent(): Boolean = true

    protected open val instrumentRepositoryListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    /**
     * The type parameter here is an InstrumentType and shadows the aggregation type property.
     */
    fun onOpenBuyDataClicked(period: DepthPeriod, type: InstrumentType) {
            app.createNavigation().navigate(BuyDataNavigation(type, period))
    }

    fun onRegisterClicked() {
        app.createNavigation().navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

    protected fun setInstrument(instrument: Instrument2) {
        // The new instrument is set and then submitted so the subscription switches to it.
        liveObject.setStatus(instrument)
        liveObject.submit()
    }

    protected open val defaultInstrument: Instrument2
        get() = app.getDataComponent().get(InstrumentRepository::class.java).analysisInstrument

    override fun dataChanged(liveObject: LiveObject) {
        // Notifications from other live objects are ignored; the cast expects an OrderSubscription
        // record to be a TimeAndSalesAggregationResponse and throws ClassCastException otherwise.
        if (liveObject is OrderSubscription)
            updates.setValue(liveObject.getRecord() as TimeAndSalesAggregationResponse)
    }

}
