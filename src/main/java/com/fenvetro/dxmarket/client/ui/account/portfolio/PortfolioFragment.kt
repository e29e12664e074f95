/*
 * Portfolio screen fragment: it supplies the controller, the analytics screen id, a lifecycle
 * listener with a help action, the title and the full-screen activity class.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.account.fullscreen.OsmanliAccountFullScreenActivity
import unnamed.AppScreen
import unnamed.BaseController
import unnamed.CompositeLifecycle
import unnamed.HelpAction
import unnamed.ScreenIdentifier
import unnamed.UiCallbacks

class PortfolioFragment : DeprecatedPositionsVideoFragment() {

    override fun createPresenter(): BaseController {
        // context!! throws if the fragment is not attached to a context when the presenter is
        // created.
        return OsmanPortfolioScreen(context!!, false, this)
    }

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.orders

    override fun createLifecycleListener(): UiCallbacks {
        // Wraps a single HelpAction, keyed by the string "VIDEO_URL_ORDERS", in a
        // CompositeLifecycle.
        return CompositeLifecycle(HelpAction(lifecycleObservers, "VIDEO_URL_ORDERS"))
    }

    override fun getTitleResId(): Int? = R.string.l_portfolio
    override fun getActivityClass(): Class<OsmanliAccountFullScreenActivity> = OsmanliAccountFullScreenActivity::class.java
}
