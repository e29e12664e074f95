/*
 * Default buy-data settings: weekly period, limit off, and the agreement required through the
 * interface default.
 */
package com.fenvetro.dxmarket.client.ui.data

import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod

class DefaultSettings : BuyDataViewModel {
    override fun getPeriod() = DepthPeriod.WEEKLY

    override fun isLimitEnabled() = false
}
