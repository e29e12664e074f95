/*
 * Maps each aggregation type to its label string resource id. Because the when is exhaustive, any
 * new enum constant must get a branch here.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import unnamed.AppResources

class PriceAggregationTypeNames {
    fun getLabelResource(type: PriceAggregationType): Int = when (type) {
        PriceAggregationType.BUY_SELL -> AppResources.string.price_aggregation_buy_sell
        PriceAggregationType.TOTAL -> AppResources.string.price_aggregation_total
    }
}
