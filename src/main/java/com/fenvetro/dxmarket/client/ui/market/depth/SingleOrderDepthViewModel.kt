/*
 * Market depth view model that passes 0 to its base constructor and sets its own screen token.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application

abstract class SingleOrderDepthViewModel(application: Application) : MarketDepthViewModel(application, 0) {

    override var screenToken: String = "SingleOrderMarketDepthViewModel"
}
