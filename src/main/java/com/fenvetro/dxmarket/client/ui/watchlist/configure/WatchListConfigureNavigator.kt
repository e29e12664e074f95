/*
 * Handles watch-list configuration requests. getRequestType names WatchListConfigureRequest as the
 * handled type, and openTyped forwards to launchConfigure. launchConfigure passes finishWithEvent
 * a WatchListConfigureScreen built from this navigator and the request's
 * shouldShowPublicWatchlists flag.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.navigation.WatchListConfigureRequest
import unnamed.WatchListConfigureScreen

/**
 * Class that manages showing of the watchlist configuration screen.
 */
class WatchListConfigureNavigator(app: DXMarketApplication) : AbstractNavigationHandler<WatchListConfigureRequest>(app) {

    override fun openTyped(activity: AppCompatActivity, request: WatchListConfigureRequest) {
        launchConfigure(activity, request)
    }

    override fun getRequestType(): Class<WatchListConfigureRequest> = WatchListConfigureRequest::class.java

    fun launchConfigure(activity: AppCompatActivity, request: WatchListConfigureRequest) {
        // Only the public-watchlist flag is read from the request.
        finishWithEvent(activity, WatchListConfigureScreen(this, request.shouldShowPublicWatchlists))
    }
}
