/*
 * Ties the BrokerageAggregationPresenter base to OsmBrokerageTableViewModel by returning that
 * class from getModelClass, and passes the view and lifecycle owner straight to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table.BrokerageAggregationPresenter
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTableViewModel

internal class BrokerageTableElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BrokerageAggregationPresenter(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmBrokerageTableViewModel> = OsmBrokerageTableViewModel::class.java
}
