/*
 * Period view model for instrument custody. It uses the instrument period-picker repository and
 * sets its live object in init to the one obtained with the "instrument" key.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.aggregation.period.InstrumentCustodyPeriodPickerDataRepository
import unnamed.CustodyLiveObject

class InstrumentCustodyPeriodViewModel(app : DXMarketApplication) : CustodyPeriodViewModel(app) {

    override val dataRepository : InstrumentCustodyPeriodPickerDataRepository =
        app.dataComponent.get(InstrumentCustodyPeriodPickerDataRepository::class.java)

    init {
        liveObject = CustodyLiveObject.getInstance(app.serviceLocator, "instrument")
    }
}
