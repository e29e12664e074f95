/*
 * Ties TimeAndSalesDepthPanel to OsmTimeAndSalesViewModel by returning that class from
 * getModelClass, and forwards the view and lifecycle owner to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.market.depth.TimeAndSalesDepthPanel
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmTimeAndSalesViewModel

internal class TimeAndSalesElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : TimeAndSalesDepthPanel(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmTimeAndSalesViewModel> = OsmTimeAndSalesViewModel::class.java
}
