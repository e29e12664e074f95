/*
 * Ties MarketInfoTabView to OsmMarketInfoViewModel through getModelClass, and hands the caller's
 * FormattingApi to the base along with the view and lifecycle owner.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoTabView
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmMarketInfoViewModel

internal class MarketInfoElement(
    view: View,
    lifecycleOwner: LifecycleOwner,
    formatter: FormattingApi
) : MarketInfoTabView(view, lifecycleOwner, formatter) {

    override fun getModelClass(): Class<OsmMarketInfoViewModel> = OsmMarketInfoViewModel::class.java
}
