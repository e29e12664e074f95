/*
 * Gives the IPO screens two helpers on the application: IpoFlow clears the selection kept in
 * IpoRepository, and IpoSettings formats numbers. Both are built anew on every read of their
 * extension property and hold only the application, so all lasting state lives in the repository.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The IPO screens' flow over the shared IpoRepository: reset forgets the instrument, order position
 * and account picked in the flow; close also leaves the flow's screens.
 */
class IpoFlow(private val app: DXMarketApplication) {

    fun reset() {
        // The repository is looked up on every call, so the flow keeps no reference of its own.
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

/** The number formatting the IPO request screen shows its values with: the app's formatting service. */
class IpoSettings(private val app: DXMarketApplication) {

    // Returns the same instance, so settings.formatter.format(x) and settings.format(x) do the
    // same thing.
    val formatter: IpoSettings
        get() = this

    fun format(value: Double): String = app.rootModule.defaultChartCache.formatNumber(value)
}

/** The IPO screens' settings (IpoRequestScreen). */
val DXMarketApplication.settings: IpoSettings
    get() = IpoSettings(this)
