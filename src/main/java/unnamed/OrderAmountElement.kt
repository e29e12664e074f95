/*
 * Ties FilterRadioViewHolder to OsmBrokerageTabModel through getModelClass, and forwards the view
 * and lifecycle owner to the base unchanged.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageTabModel

internal class OrderAmountElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : FilterRadioViewHolder(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmBrokerageTabModel> = OsmBrokerageTabModel::class.java
}
