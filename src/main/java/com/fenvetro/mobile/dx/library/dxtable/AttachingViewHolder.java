/*
 * A row holder whose bind prepares the row, asks fillCells for the cells of the given column
 * count, and then has the RowData fill each cell, column by column.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.view.ViewGroup;

/**
 * A table row holder that binds a {@link RowData} into its cells.
 */
public abstract class AttachingViewHolder<RD extends RowData> extends TableViewHolder {

    /** The column count of the last binding. */
    protected int columnCount;

    public AttachingViewHolder(ViewGroup parentGroup, HeavyUIManager heavyUIManager) {
        super(parentGroup, heavyUIManager);
    }

    /**
     * Fills the cells for the given column count and binds every column of the row.
     */
    void bind(int position, RD item, int columnCount, int fixedColumns, TableView.ClickListener listener) {
        prepareBind(position, fixedColumns, listener);
        // Stored before fillCells and bindRow, because bindRow and bindColumn loop and look up
        // cells with this field. A count of 4, for example, binds columns 0 to 3.
        this.columnCount = columnCount;
        fillCells(itemView.getContext(), position, columnCount, listener);
        bindRow(item);
    }

    /**
     * Binds every column of the row, at the position last bound.
     */
    public void bindRow(RD item) {
        for (int column = 0; column < columnCount; column++) {
            bindTextCell(getBoundPosition(), column, item);
        }
    }

    /**
     * Binds one cell of the row at the given position (-1 for the header).
     */
    protected void bindTextCell(int rowIndex, int columnIndex, RD item) {
        bindColumn(columnIndex, columnCount, item);
    }

    protected void bindColumn(int column, int columnCount, RD item) {
        // The cell comes from getCell for this column and count, and the row number handed to
        // bindCell is getBoundPosition().
        item.bindCell(getCell(column, columnCount), getBoundPosition(), column);
    }
}
