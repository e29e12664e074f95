/*
 * Ties PriceAggregationViewHolder to OrderEditorViewModel through getModelClass, and forwards the
 * view and lifecycle owner unchanged.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OrderEditorViewModel

internal class PriceAggregationTableElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : PriceAggregationViewHolder(view, lifecycleOwner) {

    override fun getModelClass(): Class<OrderEditorViewModel> = OrderEditorViewModel::class.java
}
