package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.content.Context

import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageNameProvider
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortType

import unnamed.AggregationRowItem
import unnamed.AppResources
import unnamed.BlotterColumn
import unnamed.FormattingApi
import unnamed.TimeAndSalesAggregationType
import unnamed.TimeAndSalesCounterpartyItem

/**
 * Builds the header row. There is no formatter, the item is TimeAndSalesCounterpartyItem.INSTANCE and
 * the percentage is 0.0, so only column titles and sort state come from it. The aggregation type
 * is passed through here, while data rows always use PRICE.
 */
fun createAggregationColumns(
    context: Context,
    columnItems: List<BlotterColumn>,
    sort: BrokerageSortType,
    type: TimeAndSalesAggregationType
): BrokerageColumnsAdapter {

    val row = AggregationRowItem(
        context,
        null,
        AppResources.attr.brokerage_bar_color,
        TimeAndSalesCounterpartyItem.INSTANCE,
        sort,
        type, BrokerageNameProvider(),
        0.0
    )

    return BrokerageColumnsAdapter(columnItems, row)
}

fun createAggregationRow(
    context: Context,
    aggregationTO: TimeAndSalesCounterpartyItem,
    columns: List<BlotterColumn>,
    formatter: FormattingApi,
    sort: BrokerageSortType,
    percentFromTotal: Double
): BrokerageColumnsAdapter {

    // The type is fixed to PRICE whatever type is selected. The percentFromTotal value is passed
    // through unchanged and sets the bar drawn for this row.
    val aggregationRow = AggregationRowItem(
        context,
        formatter,
        AppResources.attr.brokerage_bar_color,
        aggregationTO,
        sort,
        TimeAndSalesAggregationType.PRICE,
        BrokerageNameProvider(),
        percentFromTotal
    )

    return BrokerageColumnsAdapter(columns, aggregationRow)
}
