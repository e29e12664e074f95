/*
 * Ties PriceAggregationTabBinder to OsmPriceAggregationTabViewModel through getModelClass,
 * forwarding the view and lifecycle owner and always passing false as the base's third argument.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.price.tab.PriceAggregationTabBinder
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationTabViewModel

internal class PriceAggregationTabElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : PriceAggregationTabBinder(view, lifecycleOwner, false) {

    override fun getModelClass(): Class<OsmPriceAggregationTabViewModel> = OsmPriceAggregationTabViewModel::class.java
}
