/*
 * Two depth modes, each with a code equal to its name.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

enum class MarketDepthMode(val code:String) {
    SINGLE_ORDER("SINGLE_ORDER"),
    AGGREGATED_ORDER("AGGREGATED_ORDER")
}
