/*
 * Passes the aggregation type through to the brokerage tab view model. That field is lateinit, so
 * it must be assigned before the property is read or written, or the access throws. The subscribe,
 * unsubscribe and data-change hooks do nothing.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type

import android.app.Application
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabViewModel
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.TimeAndSalesAggregationType

internal open class BrokerageAggregationTypeViewModel(application: Application) : BaseViewModel(application) {

    lateinit var brokerageViewModel: BrokerageTabViewModel

    var aggregationType: TimeAndSalesAggregationType
        get() = brokerageViewModel.type
        set(aggregationType) {
            brokerageViewModel.type = aggregationType
        }

    override fun onSubscribe() {}

    override fun dataChanged(liveObject: LiveObject) {}
    override fun onUnSubscribe() {}
}
