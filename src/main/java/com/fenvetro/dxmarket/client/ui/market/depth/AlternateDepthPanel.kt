/*
 * Depth page that supplies its buy view, sell view and container ids from AppResources and passes
 * "Depth2" to the shared base page.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.AppResources

open class AlternateDepthPanel(
        rootView: View,
        lifecycleOwner: LifecycleOwner
) : AbstractMarketDepthPage(rootView, lifecycleOwner, "Depth2") {

    override fun getBuyViewId() = AppResources.id.buy_view

    override fun getSellViewId() = AppResources.id.sell_view

    override fun getContainerId() = AppResources.id.container
}
