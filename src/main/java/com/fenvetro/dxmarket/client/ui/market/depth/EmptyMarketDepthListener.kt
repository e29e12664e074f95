/*
 * A listener that ignores every depth side tap and keeps no state.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import unnamed.MarketDepthSideDataTO

object EmptyMarketDepthListener: MarketDepthListener {
    override fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean) {}
}
