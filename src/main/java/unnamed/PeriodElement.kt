/*
 * Ties CounterpartyPeriodPickerView to OsmBrokeragePeriodViewModel by returning that class from
 * getModelClass, and forwards the view and lifecycle owner to the base.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.aggregation.period.CounterpartyPeriodPickerView
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmBrokeragePeriodViewModel

internal class PeriodElement(
    view: View,
    lifecycleOwner: LifecycleOwner
) : CounterpartyPeriodPickerView(view, lifecycleOwner) {

    override fun getModelClass(): Class<OsmBrokeragePeriodViewModel> = OsmBrokeragePeriodViewModel::class.java
}
