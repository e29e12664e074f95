/*
 * Gives the order editor its own counterparty period picker and keeps all of the inherited
 * picker's behaviour unchanged.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerViewModel

internal class OsmBrokeragePeriodViewModel(app: DXMarketApplication) :
    CounterpartyPeriodPickerViewModel(app)
