/*
 * Fixes MarketDepthViewModel's second constructor argument to 1 and sets a screen token.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.app.Application

abstract class AggregatedOrdersMarketDepthViewModel(application: Application) : MarketDepthViewModel(
    application,
    1
) {

    override var screenToken: String = "AggregatedOrdersMarketDepthViewModel"
}
