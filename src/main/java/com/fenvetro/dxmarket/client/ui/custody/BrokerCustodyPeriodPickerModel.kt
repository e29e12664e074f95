/*
 * Period view model for the broker custody screen: construction fetches the broker period
 * repository from the data component, which dataRepository then returns, and sets the inherited
 * liveObject to the broker CustodyAggregation.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.BrokerCustodyPeriodPickerDataRepository
import unnamed.CustodyAggregation

class BrokerCustodyPeriodPickerModel(app: DXMarketApplication) :
    CustodyPeriodViewModel(app) {

    private val brokerRepository: BrokerCustodyPeriodPickerDataRepository

    init {
        brokerRepository = app.dataComponent
            .get(BrokerCustodyPeriodPickerDataRepository::class.java)
        val aggregation = CustodyAggregation.getInstance(app.serviceLocator,"broker")
        liveObject = aggregation
    }

    override val dataRepository: BrokerCustodyPeriodPickerDataRepository
        get() = brokerRepository

}
