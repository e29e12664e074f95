/*
 * Period repository that the counterparty picker view model looks up by this class.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.period

import com.fenvetro.dxmarket.client.DXMarketApplication

class CounterpartyPeriodPickerDataRepository(app: DXMarketApplication) : PeriodPickerDataRepository(app)
