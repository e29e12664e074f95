/*
 * Ties the BrokerageSortPresenter base to OsmBrokerageSortingViewModel by returning that class
 * from getModelClass, and passes the view and lifecycle owner straight through to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortPresenter
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokerageSortingViewModel

internal class BrokerageSortingElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BrokerageSortPresenter(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmBrokerageSortingViewModel> = OsmBrokerageSortingViewModel::class.java
}
