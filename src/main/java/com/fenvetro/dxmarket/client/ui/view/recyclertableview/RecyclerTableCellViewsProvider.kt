/*
 * Bundles four view factories: fixed-column cells and header, and ordinary cells and headers; all
 * but the fixed header receive LiveData.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

import android.view.View
import androidx.lifecycle.LiveData

data class RecyclerTableCellViewsProvider<ROW, CELL, COLUMN_IDENTIFIER>(
    val createFixedColumnCellView: (LiveData<ROW>) -> View,
    val createFixedColumnHeaderView: () -> View,
    val createCellView: (LiveData<CELL>) -> View,
    val createHeaderView: (LiveData<COLUMN_IDENTIFIER>) -> View
)
