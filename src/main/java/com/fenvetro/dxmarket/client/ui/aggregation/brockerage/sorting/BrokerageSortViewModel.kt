package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

import android.app.Application
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabViewModel
import unnamed.LiveObject
import unnamed.BaseViewModel

/**
 * A thin proxy that has no subscriptions of its own. brokerageViewModel must be assigned before
 * sort is read or written, or the lateinit access throws.
 */
open class BrokerageSortViewModel(application: Application) : BaseViewModel(application) {

    lateinit var brokerageViewModel: BrokerageTabViewModel

    override fun onSubscribe() {}

    override fun onUnSubscribe() {}

    public override fun dataChanged(liveObject: LiveObject) {}

    /**
     * Reads and writes go straight to brokerageViewModel.sort, so both view models share one
     * value.
     */
    var sort: BrokerageSortType
        get() = brokerageViewModel.sort
        set(sortType) {
            brokerageViewModel.sort = sortType
        }
}
