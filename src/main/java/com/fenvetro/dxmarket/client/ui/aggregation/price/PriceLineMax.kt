/*
 * Each function scans a list of price lines and returns the raw percent-from-total of the line
 * whose sell or buy share, compared as a double, is largest. Every element must be a price line
 * and the list must not be empty, or a cast throws.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import com.fenvetro.mobtr.api.DecimalValue
import com.fenvetro.mobtr.api.ElementList
import unnamed.TimeAndSalesPriceLine

fun findMaxSellPercentage(items: ElementList): Long {
    return (items.maxByOrNull {
        DecimalValue.toDouble((it as TimeAndSalesPriceLine).sellItem.percentFromTotal)
    } as TimeAndSalesPriceLine).sellItem.percentFromTotal
}

fun findMaxBuyPercentage(items: ElementList): Long {
    return (items.maxByOrNull {
        DecimalValue.toDouble((it as TimeAndSalesPriceLine).buyItem.percentFromTotal)
    } as TimeAndSalesPriceLine).buyItem.percentFromTotal
}
