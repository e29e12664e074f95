/*
 * Wires a time-and-sales table to its header and returns a TableController for both. One callbacks
 * object serves as the HeavyUIManager, and one sizer is passed as the ColumnSet, to both the row
 * adapter and the header, so they share heavy-work state and column settings.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.account.table.BaseTable
import com.fenvetro.mobile.dx.library.dxtable.TableController

fun GedikTimeAndSalesTable.bindTasTable(headerView: ViewGroup) : TableController<TasRowData, TasHeaderAdapter, TasAdapter> {

    val callbacks = BaseTable.createCallbacks()
    val sizer = BaseTable.createDefaultSizer(context)
    val tableHolder = BaseTable.createSyncedHolder(context, callbacks)
    val rowAdapter = TasAdapter(context, tableHolder, callbacks, sizer)
    // The adapter is set up on the table before the controller is built around this table.
    setupTable(rowAdapter)

    return TableController.builder<TasRowData, TasHeaderAdapter, TasAdapter>(TasHeaderAdapter(headerView, callbacks, sizer))
        .setTable(this)
        .build()
}
