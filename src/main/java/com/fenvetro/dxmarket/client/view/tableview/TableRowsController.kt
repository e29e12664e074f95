/*
 * Keeps one RecyclerView adapter per table row and resizes that list to match the incoming row
 * models, handing each model and its index to its adapter through submitRowList. onRowsChanged
 * fires only when the row count changes, so a listener such as TableView rebuilds row views only
 * then.
 */
package com.fenvetro.dxmarket.client.view.tableview

import androidx.recyclerview.widget.RecyclerView

class TableRowsController<Models, Adapter : RecyclerView.Adapter<*>>(
    private val createAdapter: () -> Adapter,
    private val submitRowList: (Adapter, Models, position: Int) -> Unit
) {
    var rows: MutableList<Adapter> = mutableListOf()
        private set

    var onRowsChanged: (List<Adapter>) -> Unit = {}

    fun bindRows(newRows: List<Models>) {
        when {
            // Same count: each existing adapter gets its new model and no change is announced.
            newRows.size == rows.size -> rows.forEachIndexed { i, adapter -> submitRowList(adapter, newRows[i], i) }
            newRows.size > rows.size -> {
                for (i in rows.size until newRows.size) {
                    rows.add(createAdapter())
                }
                rows.forEachIndexed { i, adapter -> submitRowList(adapter, newRows[i], i) }
                onRowsChanged(rows)
            }
            else -> {
                // Trailing adapters are dropped in place. An empty input empties rows and still
                // notifies.
                rows.subList(newRows.size, rows.size).clear()
                rows.forEachIndexed { i, adapter -> submitRowList(adapter, newRows[i], i) }
                onRowsChanged(rows)
            }
        }
    }
}
