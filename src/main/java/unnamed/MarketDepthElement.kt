/*
 * Ties MarketDepthSummaryView to OsmMarketDepthViewModel by returning that class from
 * getModelClass, and forwards the view and lifecycle owner to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthSummaryView
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmMarketDepthViewModel

internal class MarketDepthElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : MarketDepthSummaryView(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmMarketDepthViewModel> = OsmMarketDepthViewModel::class.java
}
