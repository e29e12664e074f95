/*
 * Ties the BrokerageTabPresenter base to OsmBrokerageTabViewModel through getModelClass,
 * forwarding the view and lifecycle owner and always passing false as the third base argument.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabPresenter
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabViewModel

internal class BrokerageTabElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BrokerageTabPresenter(view, lifecycleOwner, false) {

    override fun getModelClass(): Class<OsmBrokerageTabViewModel> = OsmBrokerageTabViewModel::class.java
}
