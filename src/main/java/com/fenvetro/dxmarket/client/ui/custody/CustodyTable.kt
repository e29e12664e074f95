package com.fenvetro.dxmarket.client.ui.custody

import android.content.Context
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.account.table.BaseTable
import com.fenvetro.mobile.dx.library.dxtable.TableBinding
import unnamed.AppResources
import unnamed.BlotterColumn
import unnamed.ColumnSet
import unnamed.CustodyInfo
import unnamed.FormattingApi

internal fun CustodyAggregationTable.bindHeader(headerView: ViewGroup)
        : TableBinding<CustodyColumnSet, CustodyTableRow, CustodyTableAdapter> {
    val callbacks = BaseTable.createCallbacks()
    // The column count comes from resources, so it can differ per configuration.
    val columnCount = context.resources.getInteger(AppResources.integer.custody_column_count)
    val cs = ColumnSet(0.25, columnCount)
    val synchronizer = BaseTable.createSyncedHolder(context, callbacks)
    // The adapter shares the same callbacks and column set as the header row so both lay out
    // columns identically.
    setupTable(CustodyTableAdapter(context, synchronizer, callbacks, cs))

    return TableBinding.bindHeader<CustodyColumnSet, CustodyTableRow, CustodyTableAdapter>(CustodyTableRow(headerView, callbacks, cs))
        .withTable(this)
        .bind()
}

internal fun createColumnSet(context: Context, columnItems: List<BlotterColumn>): CustodyColumnSet {
    // Placeholder cell with no formatter, empty custody data and zero percent, used only to lay
    // out columns.
    val supplier = CustodyCell(context, null, AppResources.color.custody_item, CustodyInfo.EMPTY, 0.0)
    return CustodyColumnSet(
        columnItems,
        supplier,
        CustodyInfo.EMPTY
    )
}

internal fun createColumnSetWithFormatter(
    context: Context,
    custodyTO: CustodyInfo,
    columns: List<BlotterColumn>,
    formatter: FormattingApi,
    percent: Double
): CustodyColumnSet {
    val cell = CustodyCell(
        context,
        formatter,
        AppResources.color.custody_item,
        custodyTO, percent
    )
    return CustodyColumnSet(
        columns,
        cell,
        custodyTO
    )
}
