/*
 * Stores the price period in its own repository and writes each chosen date into the order
 * subscription obtained under the price_aggregation key, submitting after each change. The base
 * model calls these save methods whenever a date is picked or the default range is applied.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.OrderSubscription

open class PricePeriodPickerViewModel(app: DXMarketApplication) : PeriodPickerViewModel(app) {

    private val repository =
        app.dataComponent.get(PricePeriodPickerDataRepository::class.java)
    private val store: OrderSubscription =
        OrderSubscription.getInstance(app.serviceLocator, "price_aggregation")


    override val dataRepository: PeriodPickerDataRepository
        get() = pricePeriodRepository

    /**
     * Open so a subclass can supply another repository; dataRepository reads through this
     * property.
     */
    open val pricePeriodRepository: PricePeriodPickerDataRepository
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
        // The start picker receives this minimum start timestamp from the subscription's request.
        return store.request.minStartTimestamp
    }
}
