/*
 * Wires the inherited brokerage aggregation table to the order editor's brokerage tab view model
 * and to the shared bottom tabs model.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table.BrokerageAggregationViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerViewModel

internal class OsmBrokerageTableViewModel(
    application: DXMarketApplication,
    brokerageTableViewModel: OsmBrokerageTabViewModel,
    bottomTabsViewModel: OsmOrderEditorBottomTabsViewModel
) : BrokerageAggregationViewModel(application) {
    init {
        brokerageViewModel = brokerageTableViewModel
        bottomTabModel = bottomTabsViewModel
        // The table creates its own counterparty period picker for each instance and does not
        // receive one from the caller.
        periodPickerModel = CounterpartyPeriodPickerViewModel(app)
    }
}
