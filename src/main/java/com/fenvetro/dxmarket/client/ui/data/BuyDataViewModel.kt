package com.fenvetro.dxmarket.client.ui.data

import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod

interface BuyDataViewModel {

    /**
     * Defaults to true; implementers override it only to drop the agreement requirement.
     */
    fun isAgreementRequired() = true

    /**
     * Whether the brand offers market data for sale: depth screens then lead to the buy data
     * screen. A brand that configures buy data sells it unless it overrides this.
     */
    fun isBuyDataAvailable() = true

    fun getPeriod(): DepthPeriod

    fun isLimitEnabled(): Boolean
}
