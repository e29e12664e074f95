package com.fenvetro.dxmarket.client.ui.watchlist.configure

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.navigation.NavigationRequest
import unnamed.WatchListConfigureScreen

/**
 * Class that manages showing of the watchlist configuration screen.
 */
class WatchListConfigureNavigator(app: DXMarketApplication) : AbstractNavigationHandler<NavigationRequest>(app) {

    override fun openTyped(activity: AppCompatActivity, request: NavigationRequest) {
        launchConfigure(activity, request)
    }

    override fun getRequestType(): Class<NavigationRequest> = NavigationRequest::class.java

    fun launchConfigure(activity: AppCompatActivity, request: NavigationRequest) {
        // The public-watchlist flag is passed straight from the request to the screen.
        finishWithEvent(activity, WatchListConfigureScreen(this, request.shouldShowPublicWatchlists))
    }
}
