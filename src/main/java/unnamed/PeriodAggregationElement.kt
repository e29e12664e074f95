/*
 * Ties PricePeriodPickerView to OsmPeriodSelectorViewModel by returning that class from
 * getModelClass, and forwards the view and lifecycle owner to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.period.PricePeriodPickerView
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmPeriodSelectorViewModel

internal class PeriodAggregationElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : PricePeriodPickerView(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmPeriodSelectorViewModel> = OsmPeriodSelectorViewModel::class.java
}
