/*
 * Builds pie-chart slices for broker custody. Each custody becomes a ChartEntry holding its
 * percentage on a 0 to 100 scale and a shortened, formatted symbol label.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.createSymbol
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.Custody

class CustodyChartViewHolder(rootView : View, lifecycleOwner : LifecycleOwner) :
        CustodyPieChartPresenter<BrokerCustodyViewModel>(rootView, lifecycleOwner) {

    private val formatter = application.vendorFactory.valuesFormatter

    override fun createSlice(custody : Custody) : ChartEntry {
        // Slices below 5 percent are widened to 5 so they stay visible.
        val percentage = (100 * DecimalValue.toDouble(custody.percentage)).let { if (it < 5.0) 5.0 else it }
        val label = shortenLabel(formatter.getFormattedSymbol(custody.symbol.createSymbol()))
        return ChartEntry(percentage, label)
    }
}
