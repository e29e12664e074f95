package com.fenvetro.dxmarket.client.ui.market.depth

import unnamed.MarketDepthSideDataTO

/**
 * The listener a market depth view forwards to until one is set: it ignores the side data.
 */
object DefaultMarketDepthListener : MarketDepthListener {
    override fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean) {}
}
