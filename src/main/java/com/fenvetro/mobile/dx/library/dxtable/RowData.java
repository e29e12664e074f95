/*
 * Rows fill cells themselves; AttachingViewHolder calls bindCell once per column.
 */
package com.fenvetro.mobile.dx.library.dxtable;

import android.view.View;

/**
 * One table row: fills the cell view of each column.
 */
public interface RowData {

    void bindCell(View cell, int row, int column);
}
