package com.fenvetro.dxmarket.client.ui.ipo

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The IPO screens' flow over the shared IpoRepository: reset forgets the instrument, order position
 * and account picked in the flow; close also leaves the flow's screens.
 */
class IpoFlow(private val app: DXMarketApplication) {

    fun reset() {
        val repository = app.dataComponent.get(IpoRepository::class.java)
        repository.selectedInstrument = null
        repository.selectedOrderPosition = 0
        repository.accountTO = null
    }

    fun close() {
        app.navigator.popToRoot()
        reset()
    }
}

/** The IPO flow of the application (IpoInfoBottomDialog, PublicApprovalDetailHolder). */
val DXMarketApplication.ipoFlow: IpoFlow
    get() = IpoFlow(this)
