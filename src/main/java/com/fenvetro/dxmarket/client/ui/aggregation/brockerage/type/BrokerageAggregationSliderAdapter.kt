/*
 * Feeds the brokerage aggregation slider a fixed set of counterparty aggregation types and creates
 * a holder for each item view. The adapter passes itself to every holder as its listener, and all
 * holders reuse the one name provider it owns.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.type

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageNameProvider
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.TimeAndSalesAggregationType

internal open class BrokerageAggregationSliderAdapter(slider: InfiniteSlider<TimeAndSalesAggregationType>) : DefaultInfiniteSliderAdapter<TimeAndSalesAggregationType>(slider) {

    /**
     * Created once per adapter and handed to every holder, so each row formats its type through
     * the same instance.
     */
    private val nameProvider = BrokerageNameProvider()

    override fun createHolder(context: Context, root: View): GenericViewHolder<TimeAndSalesAggregationType> =
            BrokerageAggregationItemHolder(context, root, this, nameProvider)

    /**
     * Builds a new list on each call holding these five counterparty types in this fixed order; no
     * other aggregation type is listed.
     */
    override fun createItems(): List<TimeAndSalesAggregationType> {
        return listOf(
                TimeAndSalesAggregationType.COUNTERPARTY_TOTAL,
                TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_BUYERS,
                TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_SELLERS,
                TimeAndSalesAggregationType.COUNTERPARTY_NET_BUYERS,
                TimeAndSalesAggregationType.COUNTERPARTY_NET_SELLERS)
    }
}
