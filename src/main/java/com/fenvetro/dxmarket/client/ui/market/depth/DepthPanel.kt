/*
 * Depth page of AbstractMarketDepthPage under the title "Depth". It supplies the buy, sell and
 * container view ids. Subclasses can override these.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.R

open class DepthPanel(rootView: View, lifecycleOwner: LifecycleOwner) : AbstractMarketDepthPage(rootView, lifecycleOwner, "Depth") {
    override fun getBuyViewId() = R.id.buyDepth

    override fun getSellViewId() = R.id.sellDepth

    override fun getContainerId(): Int = R.id.depthContainer
}
