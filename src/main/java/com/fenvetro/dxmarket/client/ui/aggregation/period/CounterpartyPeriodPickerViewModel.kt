/*
 * Keeps the counterparty period in its own repository and pushes each chosen date into the order
 * subscription obtained under the broker_aggregation key, submitting after every change. The base
 * picker model reads and writes dates through the repository and calls the save methods. The start
 * picker's lower value comes from this subscription's request.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.OrderSubscription

open class CounterpartyPeriodPickerViewModel(app: DXMarketApplication) : PeriodPickerViewModel(app) {

    private val repository =
        app.dataComponent.get(CounterpartyPeriodPickerDataRepository::class.java)
    /**
     * Obtained by key; the price picker uses a different key.
     */
    private val store: OrderSubscription =
        OrderSubscription.getInstance(app.serviceLocator, "broker_aggregation")


    override val dataRepository: PeriodPickerDataRepository
        get() = counterpartyRepository

    /**
     * Open so a subclass can supply another repository; dataRepository reads through this
     * property.
     */
    open val counterpartyRepository: CounterpartyPeriodPickerDataRepository
        get() = repository

    override fun saveStartDate(date: Long) {
        store.startTime = date
        store.submit()
    }

    override fun saveEndDate(date: Long) {
        store.endTime = date
        store.submit()
    }

    override fun saveDateRange(startDate: Long, endDate: Long) {
        store.apply {
            // Both bounds are set before a single submit, so one request carries the whole range.
            startTime = startDate
            this.endTime = endDate
            submit()
        }
    }

    override fun getPeriod(): Long {
        // Gives the minimum start timestamp held in the subscription's request.
        return store.request.minStartTimestamp
    }
}
