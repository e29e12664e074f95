/*
 * Turns a TimeAndSalesAggregationType into display text for the DisplayTextFormatter contract.
 * format gets a string resource id from getNameFor and resolves it against the given Context. Six
 * enum values map to resources, and any other value throws a RuntimeException. A new aggregation
 * type must therefore be added to the when before it can reach format.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage

import android.content.Context
import unnamed.R
import unnamed.DisplayTextFormatter
import unnamed.TimeAndSalesAggregationType

internal class BrokerageNameProvider : DisplayTextFormatter<TimeAndSalesAggregationType> {

    override fun format(context: Context, item: TimeAndSalesAggregationType): String {
        return context.getString(getNameFor(item))
    }

    private fun getNameFor(item: TimeAndSalesAggregationType): Int {
        return when (item) {
            TimeAndSalesAggregationType.PRICE -> R.string.aggregation_price
            TimeAndSalesAggregationType.COUNTERPARTY_NET_BUYERS -> R.string.aggregation_brokerage_accumulation
            TimeAndSalesAggregationType.COUNTERPARTY_NET_SELLERS -> R.string.aggregation_brokerage_distribution
            TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_SELLERS -> R.string.aggregation_brokerage_panic
            TimeAndSalesAggregationType.COUNTERPARTY_TOTAL_BUYERS -> R.string.aggregation_brokerage_euphoria
            TimeAndSalesAggregationType.COUNTERPARTY_TOTAL -> R.string.aggregation_brokerage_total
            else -> throw RuntimeException("Unsupported enum item $item")
        }
    }
}
