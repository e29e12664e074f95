/*
 * Ties PriceAggregationView to OsmPriceAggregationModel through getModelClass, and passes the view
 * and lifecycle owner to the base unchanged.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPriceAggregationModel

internal class PriceAggregationSliderElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : PriceAggregationView(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmPriceAggregationModel> = OsmPriceAggregationModel::class.java
}
