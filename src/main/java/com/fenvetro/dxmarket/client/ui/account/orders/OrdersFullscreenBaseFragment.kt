/*
 * Fullscreen orders screen in which isFullscreenEnabled is true and the presenter is an
 * OrdersMenuWidget in fullscreen mode. The widget is bound to this fragment's lifecycle, and the
 * lifecycle listener reports the orders screen to application analytics. The view cache is emptied
 * after the view is destroyed.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.view.View
import unnamed.AppScreen
import unnamed.BaseController
import unnamed.CompositeLifecycle
import unnamed.FullscreenFragmentBase
import unnamed.ItemSource
import unnamed.ScreenIdentifier
import unnamed.UiCallbacks

class OrdersFullscreenBaseFragment : FullscreenFragmentBase() {

    val viewCache = mutableMapOf<Int, View>()

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.orders

    /**
     * This is the same widget class as the non-fullscreen fragment, with fullScreen true and this
     * fragment as the lifecycle owner for its observers.
     */
    override fun createPresenter(): BaseController = OrdersMenuWidget(
        context = context!!,
        fullScreen = true,
        lifecycleOwner = this@OrdersFullscreenBaseFragment
    )

    /**
     * The shown screen is reported to the application's analytics.
     */
    override fun createLifecycleListener(): UiCallbacks {
        return CompositeLifecycle(
            listOf(
                ItemSource(
                    dxApplication.analytics,
                    getScreenAnalytics()
                )
            )
        )
    }

    override fun isFullscreenEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
