/*
 * Ties AlternateDepthPanel to OsmMarketDepthPanelViewModel by returning that class from
 * getModelClass, and forwards the view and lifecycle owner to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.market.depth.AlternateDepthPanel
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmMarketDepthPanelViewModel

internal class MarketDepthSingleElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : AlternateDepthPanel(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmMarketDepthPanelViewModel> = OsmMarketDepthPanelViewModel::class.java
}
