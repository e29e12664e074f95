/*
 * Hosts a table view that createExpandableTable builds from LiveData rows and columns, cell view
 * factories and a style; populate adds that view as a child. In the layout editor, init instead
 * builds a 100 by 100 sample grid of preview models, each shown by a padded TextView bound to a
 * mapped LiveData string.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity.CENTER_HORIZONTAL
import android.view.Gravity.CENTER_VERTICAL
import android.view.Gravity.END
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.extensions.setPaddingHorizontal
import com.fenvetro.dxmarket.client.util.extensions.setPaddingVertical
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import com.fenvetro.dxmarket.client.view.SingleChildFrameLayout
import unnamed.AppResources
import unnamed.ColorScope
import unnamed.LiveDataFactory
import unnamed.LiveDataFactory.liveDataOf
import unnamed.map
import unnamed.observeForever
import unnamed.switchOn
import unnamed.themeColorResource
import unnamed.toDpSize

class RecyclerTableViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleChildFrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout editor preview gets a generated sample table.
        if (isInEditMode) {
            fillPreviewData()
        }
    }

    /**
     * ROW, CELL and COLUMN_IDENTIFIER must agree across data, columns and factories, so each
     * column's extractCell output has the type createCellView expects.
     */
    fun <ROW, CELL, COLUMN_IDENTIFIER> populate(
        data: LiveData<List<ROW>>,
        columns: LiveData<List<RecyclerTableColumn<ROW, CELL, COLUMN_IDENTIFIER>>>,
        cellViewsProvider: RecyclerTableCellViewsProvider<ROW, CELL, COLUMN_IDENTIFIER>,
        style: RecyclerTableStyle
    ) {
        addView(createExpandableTable(context, LiveDataFactory.trueLiveDataValue, data, columns, cellViewsProvider, style))
    }

    /**
     * Preview model whose getItem indexes its key list by column, throwing for an index past the
     * end.
     */
    private class RowModel(rowIndex: Int, private val items: List<CellKey>) {
        val label: String = "Row $rowIndex"
        fun getItem(column: Int): CellKey = items[column]
    }
    private class ColumnModel(columnIndex: Int) {
        val label: String = "Column $columnIndex"
    }
    /**
     * Key text joins the indices, so row 3, column 7 gives "3:7".
     */
    private class CellKey(rowIndex: Int, columnIndex: Int) {
        val key: String = "$rowIndex:$columnIndex"
    }

    private fun fillPreviewData() {
        // 100 rows of 100 keys each gives 10,000 preview cells.
        val rows = (0 until 100).map { row ->
            RowModel(rowIndex = row, (0 until 100).map { column -> CellKey(row, column) })
        }.liveDataOf()
        // Each extractor captures its own column index, so column 5 reads row.getItem(5).
        val columns = (0 until 100).map { column ->
            RecyclerTableColumn(ColumnModel(column)) { row: RowModel -> row.getItem(column) }
        }.liveDataOf()

        // Only widths and grid-line tone are set; other style parameters keep their defaults.
        val style = RecyclerTableStyle(
            cellWidth = 64.toDpSize(),
            fixedColumnCellWidth = 96.toDpSize(),
            gridLine = RecyclerTableStyle.GridLine(
                tone = ColorScope.themeColorResource(AppResources.Colors.gridLine)
            )
        )

        populate(
            rows,
            columns,
            RecyclerTableCellViewsProvider(
                createFixedColumnCellView = { liveRow: LiveData<RowModel> -> createLabel(centered = true, liveRow.map { it.label }) },
                createFixedColumnHeaderView = { createLabel(centered = true, "Rows".liveDataOf()) },
                createCellView = { liveItem: LiveData<CellKey> -> createLabel(centered = false, liveItem.map { it.key }) },
                createHeaderView = { liveColumn: LiveData<ColumnModel> -> createLabel(centered = true, liveColumn.map { it.label }) }
            ),
            style
        )
    }

    companion object {
        /**
         * Extension on the wrapper only to reach its context; returns a padded label tracking the
         * given text.
         */
        private fun RecyclerTableViewWrapper.createLabel(centered: Boolean, data: LiveData<String>): TextView {
            val textView = TextView(context)
            // observeForever takes no lifecycle owner; the observed stream is data combined with
            // the view's started state by switchOn.
            data.switchOn(textView.lifecycleOf().startedState).observeForever { textView.text = it }
            textView.setPaddingHorizontal(16.toDpSize())
            textView.setPaddingVertical(8.toDpSize())
            // Horizontal choice plus vertical centering, so centered=false gives END or
            // CENTER_VERTICAL.
            textView.gravity = (if (centered) CENTER_HORIZONTAL else END) or CENTER_VERTICAL
            return textView
        }
    }
}
