/*
 * Adapts one OrderItem row to the table's RowData contract by forwarding each cell bind to the
 * binder of the column at that position.
 */
package com.fenvetro.dxmarket.client.ui.misc.table;

import android.view.View;

import com.fenvetro.mobile.dx.library.dxtable.RowData;

import java.util.List;

import unnamed.BlotterColumn;
import unnamed.OrderItem;

public class CellBinder implements RowData {

    protected final List<BlotterColumn> columnBindings;
    protected final OrderItem bindingContext;

    public CellBinder(List<BlotterColumn> columnBindings, OrderItem bindingContext) {
        this.columnBindings = columnBindings;
        this.bindingContext = bindingContext;
    }

    @Override
    public void bindCell(View cellView, int rowIndex, int columnIndex) {
        // columnIndex must be below columnBindings.size() or List.get throws; every column of the
        // row receives the same OrderItem.
        columnBindings.get(columnIndex).getBinder().bindCell(bindingContext, cellView, rowIndex);
    }

    public List<BlotterColumn> getColumnBindings() {
        return columnBindings;
    }
}
