/*
 * Binds time-and-sales rows and flashes the rows that are new after each data update. setData
 * replaces all rows, works out how many leading positions count as new, and clears the record of
 * flashed positions. Later bindRow calls flash each of those positions once. Item ids come from
 * each trade's timestamp, so ids stay stable across updates.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder
import com.fenvetro.mobile.dx.library.dxtable.TableView
import com.fenvetro.mobile.dx.library.dxtable.TableViewHolder
import unnamed.AppResources
import unnamed.ColumnSet

class TasAdapter(
    context: Context,
    synchronizer: TableScrollHolder,
    heavyUIManager: HeavyUIManager,
    settings: ColumnSet
) : GedikTable.GedikTableAdapter<TasRowData, GedikTable.TextCell<TasRowData>>(context, synchronizer, heavyUIManager, settings) {

    /**
     * Number of leading positions to flash after the last update. The value -1 means none.
     */
    private var newItemsStart: Int = -1
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Positions already flashed since the last setData, so rebinding during a scroll does not
     * flash a row again.
     */
    private val animatedPositions = hashSetOf<Int>()

    init {
        setHasStableIds(true)
    }

    override fun bindRow(
        holder: GedikTable.TextCell<TasRowData>,
        position: Int,
        rowData: TasRowData,
        selectedPosition: Int,
        listener: TableView.ClickListener?
    ) {

        super.bindRow(holder, position, rowData, selectedPosition, listener)

        // Rows that arrived with the last update flash once each
        if (position >= 0 && position <= newItemsStart - 1) {
            if (!animatedPositions.contains(position)) {
                animatedPositions.add(position)
                (holder as TasRowHolder).highlight(rowData)
            }
        }

    }

    fun hasHeader(): Boolean = true

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun onReset() {
    }

    fun createRowHolder(rowView: ViewGroup, heavyUIManager: HeavyUIManager): GedikTable.TextCell<TasRowData> {
        return TasRowHolder(rowView, heavyUIManager)
    }

    override fun getLayoutId() = AppResources.layout.tas_table_row

    override fun createHolder(group: ViewGroup, heavyUIManager: HeavyUIManager): TableViewHolder = createRowHolder(group, heavyUIManager)

    fun setData(newData: List<TasRowData>, scrollTo: Int) {
        beginUpdate(scrollTo)
        val oldSize = rows.size
        rows.clear()
        rows.addAll(newData)
        // The growth in row count is taken as the count of new items; it is zero or negative when
        // the list did not grow.
        val diff = rows.size - oldSize

        // The first fill, with no earlier rows, flashes nothing. Example: going from 20 to 23 rows
        // with positions 0 to 12 visible gives min(12, 3) = 3, so positions 0, 1 and 2 flash.
        newItemsStart = when (oldSize > 0) {
            true -> visibleItemCount(diff)
            false -> -1
        }

        animatedPositions.clear()

        notifyTableChanged()
    }

    /**
     * Always settled, so setRows never scrolls the columns to the end.
     */
    override fun isScrollSettled() = true

    override fun onScrollNeeded() {
    }

    override fun getItemId(position: Int): Long {
        // Timestamps serve as stable ids, so two trades with the same timestamp share an id.
        return rows[position].getTasData().timestamp
    }

    // Limits the number of highlighted rows to what fits on screen
    private fun visibleItemCount(itemCount: Int): Int {
        val layoutManager = this.layoutManager

        return if (layoutManager != null) {
            Math.min(
                layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition(),
                itemCount
            )
        } else {
            // With no layout manager set, the visible span is taken as 10 rows.
            10
        }
    }

}
