/*
 * Wires the inherited brokerage sort view model to the order editor's brokerage tab view model,
 * which is supplied when this model is constructed.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import android.app.Application
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortViewModel

internal class OsmBrokerageSortingViewModel(
    application: Application,
    brokerageTabViewModel: OsmBrokerageTabViewModel
) : BrokerageSortViewModel(application) {
    init {
        brokerageViewModel = brokerageTabViewModel
    }
}
