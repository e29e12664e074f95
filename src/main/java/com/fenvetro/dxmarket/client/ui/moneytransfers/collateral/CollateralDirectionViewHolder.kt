/*
 * Shows one collateral direction in the slider. Binding writes the mapper's string resource for
 * the item into the inherited text view. The listener is only handed on to the base slider item
 * holder.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.collateral

import android.content.Context
import android.view.View

import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder

import unnamed.Listener

internal class CollateralDirectionViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    private val nameProvider: CollateralDirectionTitleMapper
) : DefaultInfiniteSliderItemViewHolder<CollateralDirection>(
    context,
    view,
    listener
) {

    override fun bindData(item: CollateralDirection) {
        textView.setText(nameProvider.getTitleResId(item))
    }
}
