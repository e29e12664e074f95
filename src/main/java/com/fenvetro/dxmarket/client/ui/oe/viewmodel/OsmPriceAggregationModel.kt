/*
 * Wires the inherited price aggregation view model to the shared bottom tabs model and to the
 * order editor's price aggregation tab.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerViewModel
import unnamed.AggregationViewModel

internal class OsmPriceAggregationModel(
    app: DXMarketApplication,
    tabsViewModel: OsmOrderEditorBottomTabsViewModel,
    priceAggregationTabViewModel: OsmPriceAggregationTabViewModel
) : AggregationViewModel(app) {
    init {
        bottomTabModel = tabsViewModel
        priceAggregationModel = priceAggregationTabViewModel
        // A new price period picker is created for each instance rather than being passed in.
        periodPickerModel = PricePeriodPickerViewModel(app)
    }
}
