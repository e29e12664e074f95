/*
 * The two display modes: buy and sell shown apart, or a single total.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

enum class PriceAggregationType {
    BUY_SELL,
    TOTAL
}
