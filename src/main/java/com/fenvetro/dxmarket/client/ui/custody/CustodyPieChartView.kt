/*
 * A pie chart for InstrumentCustodyViewModel whose slices use each custody's percentage times 100,
 * raised to at least 5, and are labelled with the shortened broker name.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.Custody

class CustodyPieChartView : CustodyPieChartPresenter<InstrumentCustodyViewModel> {

    constructor(rootView: View, lifecycleOwner: LifecycleOwner) : super(rootView, lifecycleOwner)

    override fun createSlice(custody: Custody): ChartEntry {
        // Example: a fraction of 0.02 gives 2, which is raised to 5.0 so small positions stay
        // visible.
        val percent = (DecimalValue.toDouble(custody.percentage) * 100).let { if (it < 5) 5.0 else it }
        return ChartEntry(percent, shortenLabel(custody.broker))
    }
}
