/*
 * Makes the generic infinite slider work with aggregation types by having it create the brokerage
 * adapter, which supplies the five counterparty types and their row holders.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type

import android.content.Context
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.TimeAndSalesAggregationType

open class BrokerageAggregationTypeSlider(context: Context, attributeSet: AttributeSet?) :
        InfiniteSlider<TimeAndSalesAggregationType>(context, attributeSet) {
    override fun createAdapter(slider: InfiniteSlider<TimeAndSalesAggregationType>): Adapter<TimeAndSalesAggregationType> =
            BrokerageAggregationSliderAdapter(slider)
}
