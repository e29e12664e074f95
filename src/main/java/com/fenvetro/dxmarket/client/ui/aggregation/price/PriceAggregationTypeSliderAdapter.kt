/*
 * A slider adapter that lists the aggregation types and builds a holder for each item. All holders
 * share one names mapper.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

open class PriceAggregationTypeSliderAdapter(slider: InfiniteSlider<PriceAggregationType>) : DefaultInfiniteSliderAdapter<PriceAggregationType>(slider) {
	private val nameProvider = PriceAggregationTypeNames()
	/**
	 * Items follow enum declaration order, so BUY_SELL is at position 0 and TOTAL at position 1.
	 * Reordering the enum reorders the slider.
	 */
	override fun createItems(): List<PriceAggregationType> = PriceAggregationType.values().asList()
	override fun createHolder(context: Context, root: View): GenericViewHolder<PriceAggregationType> {
        // The adapter passes itself as the holder's listener.
        return PriceAggregationTypeViewHolder(context, root, this, nameProvider)
    }
}
