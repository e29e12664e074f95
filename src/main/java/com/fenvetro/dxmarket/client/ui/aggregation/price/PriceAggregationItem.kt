/*
 * Holds a price line with the largest sell and buy percentages.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import unnamed.TimeAndSalesPriceLine

data class PriceAggregationItem(
	val line: TimeAndSalesPriceLine,
	val maxSellPercentage: Long,
	val maxBuyPercentage: Long
)
