/*
 * Base custody view model. It exposes the shared repository's updates and filter, and the dates of
 * the period repository that each subclass supplies. dataChanged pushes a CustodyLiveObject's
 * record into updates. onConnect does the same at once for the subclass's live object.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.PeriodPickerDataRepository
import unnamed.AggregationFilter
import unnamed.BaseViewModel
import unnamed.CustodyLiveObject
import unnamed.CustodyResponse
import unnamed.LiveObject
import unnamed.NonNullMutableLiveData
import unnamed.SubscriptionNavigator

abstract class CustodyViewModel(app : DXMarketApplication) : BaseViewModel(app) {

    private val custodyRepository = app.dataComponent.get(BaseCustodyDataRepository::class.java)

    val fetcher : SubscriptionNavigator = SubscriptionNavigator(app)

    val updates : NonNullMutableLiveData<CustodyResponse> = custodyRepository.updates
    abstract val periodRepository: PeriodPickerDataRepository
    /**
     * These are getters, so periodRepository is read on each access and not while the base class
     * is built, before the subclass has set it.
     */
    val startDate : NonNullMutableLiveData<Long> get() = periodRepository.startDate
    val endDate : NonNullMutableLiveData<Long> get() = periodRepository.endDate
    val filter = custodyRepository.filter

    abstract val liveObject : CustodyLiveObject

    fun setFilter(filterValue: AggregationFilter) {
        filter.setValue(filterValue)
    }

    override fun onConnect() {
        super.onConnect()
        dataChanged(liveObject)
    }

    /**
     * Sources other than CustodyLiveObject are ignored; the record is cast to CustodyResponse.
     */
    override fun dataChanged(source: LiveObject) {
        if(source is CustodyLiveObject) {
            updates.setValue(source.record as CustodyResponse)
        }
    }

}
