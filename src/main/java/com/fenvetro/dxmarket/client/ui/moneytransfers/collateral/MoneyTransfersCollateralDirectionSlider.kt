/*
 * An InfiniteSlider for collateral directions. When the base class asks for an adapter, this
 * slider returns a collateral direction adapter built around this same slider instance.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.collateral

import android.content.Context
import android.util.AttributeSet

import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

internal class MoneyTransfersCollateralDirectionSlider(
    context: Context,
    attrs: AttributeSet
) : InfiniteSlider<CollateralDirection>(context, attrs) {

    override fun createAdapter(
        infiniteSlider: InfiniteSlider<CollateralDirection>
    ): InfiniteSlider.Adapter<CollateralDirection> = CollateralDirectionSliderAdapter(
        this
    )
}
