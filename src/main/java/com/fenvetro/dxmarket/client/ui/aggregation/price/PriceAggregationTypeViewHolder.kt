/*
 * The view holder for one slider item. It shows the type's label by setting the inherited text
 * view to the string resource id that the names mapper returns.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import unnamed.Listener

internal class PriceAggregationTypeViewHolder(context: Context, view: View, listener: Listener, private val nameProvider: PriceAggregationTypeNames)
		: DefaultInfiniteSliderItemViewHolder<PriceAggregationType>(context, view, listener) {
	override fun bindData(item: PriceAggregationType) {
		textView.setText(nameProvider.getLabelResource(item))
	}
}
