/*
 * Callback for a tapped depth side entry, with buy and long flags.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import unnamed.MarketDepthSideDataTO

interface MarketDepthListener {
    fun onMarketDepthSideData(marketDepthSideDataTO: MarketDepthSideDataTO, isBuy: Boolean, isLong: Boolean)
}
