/*
 * Builds TasRowData instances. createEmptyRow makes a placeholder with no trade. createRow wraps a
 * real TimeAndSaleTO in a SymbolRowItem, which formats it with the given FormattingApi and the row
 * colour resource.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.content.Context
import unnamed.AppResources
import unnamed.BlotterColumn
import unnamed.DefaultOrderItem
import unnamed.FormattingApi
import unnamed.SymbolRowItem
import unnamed.TimeAndSaleTO

/**
 * Placeholder row backed by TimeAndSaleTO.DEFAULT and a DefaultOrderItem.
 */
fun createEmptyRow(context: Context, columnItems: List<BlotterColumn>): TasRowData {
    val supplier = DefaultOrderItem(context)

    return TasRowData(columnItems, supplier, TimeAndSaleTO.DEFAULT)
}

fun createRow(context: Context, tasTO: TimeAndSaleTO, columns: List<BlotterColumn>, formatter: FormattingApi) : TasRowData {

    // The same trade object feeds both the cell supplier and the row data, so the cells shown and
    // the side and timestamp that are read all come from one record.
    val supplier = SymbolRowItem(context, tasTO, formatter, AppResources.color.tas_row_color)

    return TasRowData(columns, supplier, tasTO)
}
