/*
 * Turns a BuyDataNavigation into a DepthPeriodEvent carrying its period and instrument type, then
 * delivers it through finishWithEvent.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriodEvent

class DepthNavigationHandler(app: DXMarketApplication) : AbstractNavigationHandler<BuyDataNavigation>(app) {

    override fun getRequestType() = BuyDataNavigation::class.java

    override fun openTyped(activity: AppCompatActivity, request: BuyDataNavigation) {
        showDepth(activity, request)
    }

    private fun showDepth(activity: AppCompatActivity, request: BuyDataNavigation) {
        // When market depth is unavailable, the request is dropped and the activity stays as it
        // is.
        if (app.rootModule.isMarketDepthAvailable()) {
            finishWithEvent(activity, DepthPeriodEvent(this,request.period,request.instrumentType))
        }
    }

}
