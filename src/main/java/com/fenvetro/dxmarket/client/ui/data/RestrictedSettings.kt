/*
 * Buy-data settings that skip the agreement requirement, with a weekly period and the limit off.
 */
package com.fenvetro.dxmarket.client.ui.data

import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod

class RestrictedSettings : BuyDataViewModel {

    override fun isAgreementRequired() = false

    override fun getPeriod() = DepthPeriod.WEEKLY

    override fun isLimitEnabled() = false
}
