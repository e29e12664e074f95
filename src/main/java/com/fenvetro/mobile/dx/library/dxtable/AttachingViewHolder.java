package com.fenvetro.mobile.dx.library.dxtable;

import android.view.ViewGroup;

/**
 * A table row holder that binds a {@link RowData} into its cells.
 */
public abstract class AttachingViewHolder<RD extends RowData> extends TableViewHolder {

    public AttachingViewHolder(ViewGroup parentGroup, HeavyUIManager heavyUIManager) {
        super(parentGroup, heavyUIManager);
    }

    /**
     * Fills the cells for the given column count and binds every column of the row.
     */
    void bind(int position, RD item, int columnCount, int fixedColumns, TableView.ClickListener listener) {
        prepareBind(position, fixedColumns, listener);
        fillCells(itemView.getContext(), position, columnCount, listener);
        for (int column = 0; column < columnCount; column++) {
            bindColumn(column, columnCount, item);
        }
    }

    protected void bindColumn(int column, int columnCount, RD item) {
        item.bindCell(getCell(column, columnCount), getBoundPosition(), column);
    }
}
