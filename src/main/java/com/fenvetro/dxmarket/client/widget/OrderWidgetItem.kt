package com.fenvetro.dxmarket.client.widget

import androidx.annotation.ColorInt

/**
 * One working order as the orders widget shows it, already formatted; the colour tells the
 * order's direction.
 */
data class OrderWidgetItem(
    val symbol: String,
    val displaySymbol: String?,
    val price: String,
    @ColorInt val color: Int,
    val size: String,
    val orderType: String
)
