/*
 * Non-fullscreen account screen for orders that reports the orders screen identifier, attaches a
 * help action for the orders video, takes the orders title and hosts an OrdersMenuWidget as
 * presenter. Its full screen opens OsmanliAccountFullScreenActivity, and its view cache is emptied
 * once the view is destroyed.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.view.View
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.account.fullscreen.DefaultAccountFullScreenFragment
import com.fenvetro.dxmarket.client.ui.account.fullscreen.OsmanliAccountFullScreenActivity
import unnamed.AppScreen
import unnamed.BaseController
import unnamed.CompositeLifecycle
import unnamed.HelpAction
import unnamed.ScreenIdentifier
import unnamed.UiCallbacks

class OrdersFullScreenFragment : DefaultAccountFullScreenFragment() {

    val viewCache = mutableMapOf<Int, View>()

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.orders

    override fun createLifecycleListener(): UiCallbacks = CompositeLifecycle(
        HelpAction(lifecycleObservers, "VIDEO_URL_ORDERS")
    )

    override fun createPresenter(): BaseController {

        // Passing false selects the widget's normal, non-fullscreen mode.
        return OrdersMenuWidget(context!!, false, this)
    }

    override fun getTitleResId(): Int? = R.string.ui__title__orders

    override fun getActivityClass(): Class<OsmanliAccountFullScreenActivity> =
        OsmanliAccountFullScreenActivity::class.java

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
