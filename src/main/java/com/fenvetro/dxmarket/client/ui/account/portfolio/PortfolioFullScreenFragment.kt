/*
 * Hosts the portfolio as a full-screen fragment. The base class calls these factory methods to get
 * an OsmanPortfolioScreen controller bound to this fragment, and a lifecycle callback set that
 * reports analytics under the portfolio screen identifier returned by getScreenAnalytics.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import unnamed.AppScreen
import unnamed.BaseController
import unnamed.CompositeLifecycle
import unnamed.FullscreenFragmentBase
import unnamed.ItemSource
import unnamed.ScreenIdentifier
import unnamed.UiCallbacks

/**
 * Full-screen portfolio screen; the controller and UI callbacks are created by the base class
 * through the factory methods below.
 */
class PortfolioFullScreenFragment : FullscreenFragmentBase() {

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.portfolio

    override fun createPresenter(): BaseController {
        // context!! throws if the fragment is not attached when the base class asks for the
        // controller.
        return OsmanPortfolioScreen(context!!, true, this)
    }

    override fun createLifecycleListener(): UiCallbacks {
        // A single ItemSource is wrapped so further lifecycle participants can be appended to the
        // list.
        return CompositeLifecycle(listOf(ItemSource(
            dxApplication.analytics,
            getScreenAnalytics()
        )))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isFullscreenEnabled(): Boolean {
        return true
    }
}
