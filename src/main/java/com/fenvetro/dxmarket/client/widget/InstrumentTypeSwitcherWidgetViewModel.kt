/*
 * Holds which instrument group a switcher widget shows and listens to a live object while
 * subscribed. Selecting a group calls dataChanged with that object right away. Subclasses
 * implement dataChanged to rebuild the widget data.
 */
package com.fenvetro.dxmarket.client.widget

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import unnamed.LiveObject
import unnamed.BaseViewModel
import unnamed.FormattingApi

abstract class InstrumentTypeSwitcherWidgetViewModel(app: DXMarketApplication, val liveObject: LiveObject, val formatter: FormattingApi = app.vendorFactory.valuesFormatter) : BaseViewModel(app), DefaultRepository {
    /**
     * Starts on stocks and changes only through the two select methods.
     */
    var instrumentType = InstrumentType.STOCKS_GROUP
        private set

    override fun onSubscribe() {
        liveObject.addListener(this)
    }

    override fun onUnSubscribe() {
        liveObject.removeListener(this)
    }

    fun selectEquities() {
        instrumentType = InstrumentType.STOCKS_GROUP
        dataChanged(liveObject)
    }

    fun selectDerivatives() {
        instrumentType = InstrumentType.DERIVATIVES_GROUP
        dataChanged(liveObject)
    }
}
