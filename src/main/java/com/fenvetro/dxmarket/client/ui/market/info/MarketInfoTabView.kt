/*
 * Supplies the market info view with its own field order, two lists of eight fields, one per
 * column, kept in the companion object so they can be read without an instance.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoField.*
import unnamed.FormattingApi

/**
 * It displays quote related values in groups.
 */
open class MarketInfoTabView(
        rootView: View,
        lifecycleOwner: LifecycleOwner,
        formatter: FormattingApi
) : MarketInfoView(rootView, lifecycleOwner, formatter) {

    /**
     * Called from the base constructor while the layout is built, before this class's own
     * initialization, so it may use only the companion lists.
     */
    override fun getPrimaryFields(): List<MarketInfoField> = primaryFields()

    override fun getSecondaryFields(): List<MarketInfoField> = secondaryFields()

    companion object {

        fun primaryFields(): List<MarketInfoField> {
            return listOf(
                    BID, OPEN, LOW, FLOOR, YEAR_LOW, VOLUME, NET_CHANGE_PERCENTAGE, WEIGHTED_AVERAGE_PRICE
            )
        }

        fun secondaryFields(): List<MarketInfoField> {
            return listOf(
                    ASK, CLOSE, HIGH, CEILING, YEAR_HIGH, DAY_TURNOVER, NET_CHANGE, EQUITY_GROUP
            )
        }
    }
}
