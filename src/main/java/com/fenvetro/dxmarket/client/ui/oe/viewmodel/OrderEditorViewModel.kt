/*
 * Builds the order editor's analysis view model: the constructor stores the given bottom-tab and
 * price-aggregation view models in inherited properties and creates a new price period picker from
 * the inherited app.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerViewModel
import unnamed.AnalysisViewModel

class OrderEditorViewModel(application: DXMarketApplication,
                           tabsViewModel: OsmOrderEditorBottomTabsViewModel,
                           priceAggregationTabViewModel: OsmPriceAggregationTabViewModel) : AnalysisViewModel(application) {

    init {
        this.bottomTabsViewModel = tabsViewModel
        this.priceAggregationViewModel = priceAggregationTabViewModel
        this.periodPickerViewModel = PricePeriodPickerViewModel(app)
    }
}
