package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.view.ViewGroup

import com.fenvetro.dxmarket.client.ui.account.table.BaseTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import com.fenvetro.mobile.dx.library.dxtable.TableController

fun bindHeader(
    table: BrokerageAggregationTable,
    headerView: ViewGroup
): TableController<BrokerageColumnsAdapter, BrokerageHeader, BrokerageTableAdapter> {
    // The table adapter and the header share one HeavyUIManager and one ColumnSet, so they lay out
    // the same columns.
    val heavyUIManager: HeavyUIManager = BaseTable.createCallbacks()
    val settings = BaseTable.createDefaultSizer(table.context)
    val synced = BaseTable.createSyncedHolder(table.context, heavyUIManager)

    // The adapter must be installed before the header is bound, since setTable links the header
    // to the table's current setup.
    table.setupTable(BrokerageTableAdapter(table.context, synced, heavyUIManager, settings))

    return TableController.builder<BrokerageColumnsAdapter, BrokerageHeader, BrokerageTableAdapter>(
        BrokerageHeader(headerView, heavyUIManager, settings)
    ).setTable(table).build()
}
