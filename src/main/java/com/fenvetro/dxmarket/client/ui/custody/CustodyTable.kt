/*
 * Builds the custody table: bindHeader installs a row adapter on a CustodyAggregationTable and
 * returns a controller tied to a header row, while the two factories make column sets for cells.
 * Header and rows share one callbacks object and one ColumnSet, so column settings apply to both.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.content.Context
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.account.table.BaseTable
import com.fenvetro.mobile.dx.library.dxtable.TableController
import unnamed.AppResources
import unnamed.BlotterColumn
import unnamed.ColumnSet
import unnamed.Custody
import unnamed.FormattingApi

internal fun CustodyAggregationTable.bindHeader(headerView: ViewGroup)
        : TableController<CustodyColumnSet, CustodyTableRow, CustodyTableAdapter> {
    val callbacks = BaseTable.createCallbacks()
    // The column count is read from resources, so it can vary with the device configuration.
    val columnCount = context.resources.getInteger(AppResources.integer.custody_column_count)
    val cs = ColumnSet(0.25, columnCount)
    val synchronizer = BaseTable.createSyncedHolder(context, callbacks)
    setupTable(CustodyTableAdapter(context, synchronizer, callbacks, cs))

    return TableController.builder<CustodyColumnSet, CustodyTableRow, CustodyTableAdapter>(CustodyTableRow(headerView, callbacks, cs))
        .setTable(this)
        .build()
}

internal fun createColumnSet(context: Context, columnItems: List<BlotterColumn>): CustodyColumnSet {
    // This column set carries Custody.INSTANCE, no formatter and a percent of 0.0, unlike
    // createColumnSetWithFormatter, which wraps a given record and percent.
    val supplier = CustodyCell(context, null, AppResources.color.custody_item, Custody.INSTANCE, 0.0)
    return CustodyColumnSet(
        columnItems,
        supplier,
        Custody.INSTANCE
    )
}

internal fun createColumnSetWithFormatter(
    context: Context,
    custodyTO: Custody,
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
