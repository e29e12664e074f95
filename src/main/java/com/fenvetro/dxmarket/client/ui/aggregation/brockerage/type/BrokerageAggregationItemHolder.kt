/*
 * Shows one aggregation type in a brokerage slider row by having the name provider turn the enum
 * value into text, which is written into the text view the base holder supplies.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageNameProvider
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import unnamed.Listener
import unnamed.TimeAndSalesAggregationType

internal  class BrokerageAggregationItemHolder (
        context: Context, view: View, listener: Listener, private val nameProvider: BrokerageNameProvider
) : DefaultInfiniteSliderItemViewHolder<TimeAndSalesAggregationType>(context, view, listener) {

    override fun bindData(item: TimeAndSalesAggregationType) {
        textView.text = nameProvider.format(context, item)
    }
}
