/*
 * Supplies the brokerage sort slider with its two items, LOT first and then VOLUME. It also
 * creates the item holders, passing itself to each holder as the Listener.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

open class BrokerageSortSliderAdapter(
    slider: InfiniteSlider<BrokerageSortType?>,
) : DefaultInfiniteSliderAdapter<BrokerageSortType>(slider) {

    /**
     * One provider instance is shared by every holder this adapter creates.
     */
    private val nameProvider = BrokerageSortNameProvider()

    override fun createHolder(context: Context, root: View): GenericViewHolder<BrokerageSortType> {
        return BrokerageSortItemViewHolder(context, root, this, nameProvider)
    }

    override fun createItems(): List<BrokerageSortType> {
        return listOf(
            BrokerageSortType.LOT,
            BrokerageSortType.VOLUME
        )
    }
}
