/*
 * Feeds the collateral direction slider. It supplies withdraw and deposit as the items, in the
 * order listed. It builds a view holder for each item, passing the adapter as that holder's
 * listener. It also passes the one title mapper it owns, so every holder resolves labels the same
 * way.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.collateral

import android.content.Context
import android.view.View

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

internal class CollateralDirectionSliderAdapter(
    slider: InfiniteSlider<CollateralDirection>
) : DefaultInfiniteSliderAdapter<CollateralDirection>(slider) {

    private val labelProvider = CollateralDirectionTitleMapper()

    override fun createItems(): List<CollateralDirection> = listOf(
        CollateralDirection.WITHDRAW,
        CollateralDirection.DEPOSIT
    )

    override fun createHolder(
        context: Context,
        root: View
    ): GenericViewHolder<CollateralDirection> = CollateralDirectionViewHolder(
        context,
        root,
        this,
        labelProvider
    )
}
