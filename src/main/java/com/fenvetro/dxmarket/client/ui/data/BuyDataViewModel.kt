package com.fenvetro.dxmarket.client.ui.data

import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod

interface BuyDataViewModel {

    /**
     * Defaults to true; implementers override it only to drop the agreement requirement.
     */
    fun isAgreementRequired() = true

    fun getPeriod(): DepthPeriod

    fun isLimitEnabled(): Boolean
}
