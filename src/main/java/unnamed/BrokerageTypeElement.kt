/*
 * Ties the BrokerageAggregationTypeHolder base to OsmBrokerageTypeViewModel by returning that
 * class from getModelClass, and passes the view and lifecycle owner straight to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type.BrokerageAggregationTypeHolder
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTypeViewModel

internal class BrokerageTypeElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BrokerageAggregationTypeHolder(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmBrokerageTypeViewModel> = OsmBrokerageTypeViewModel::class.java
}
