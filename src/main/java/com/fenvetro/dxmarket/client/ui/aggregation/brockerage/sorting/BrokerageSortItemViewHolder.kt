/*
 * Slider item holder that shows each BrokerageSortType as text. bindData asks the injected
 * BrokerageSortNameProvider for a string resource id and sets it on the inherited textView.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import unnamed.Listener

internal class BrokerageSortItemViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    private val nameProvider: BrokerageSortNameProvider
) : DefaultInfiniteSliderItemViewHolder<BrokerageSortType>(
    context,
    view,
    listener
) {
    override fun bindData(item: BrokerageSortType) {
        textView.setText(nameProvider.getNameResId(item))
    }

}
