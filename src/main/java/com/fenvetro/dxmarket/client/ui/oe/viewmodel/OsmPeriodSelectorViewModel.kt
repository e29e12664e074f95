/*
 * Gives the order editor its own price period picker and inherits all of its behaviour unchanged.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerViewModel

internal class OsmPeriodSelectorViewModel(app: DXMarketApplication) : PricePeriodPickerViewModel(app)
