/*
 * Connects the inherited brokerage aggregation type selector to the order editor's brokerage tab
 * view model, which is given at construction.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import android.app.Application
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type.BrokerageAggregationTypeViewModel

internal class OsmBrokerageTypeViewModel(
    application: Application,
    brokerageTabViewModel: OsmBrokerageTabViewModel
) : BrokerageAggregationTypeViewModel(application) {
    init {
        brokerageViewModel = brokerageTabViewModel
    }
}
