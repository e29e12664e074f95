/*
 * Holds the table's sizes and grid-line look. Each size is a function of Context that returns a
 * Float, so it is resolved only where views are built. horizontalReversed reverses the column
 * order of every line.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

import android.content.Context
import unnamed.pxSize

data class RecyclerTableStyle(
    val cellWidth: (Context) -> Float = pxSize(100),
    val fixedColumnCellWidth: (Context) -> Float = pxSize(160),
    val cellHeight: (Context) -> Float = pxSize(32),
    val headerCellHeight: (Context) -> Float = pxSize(32),
    val gridLine: GridLine,
    val horizontalReversed: Boolean = false
) {
    data class GridLine(
        val width: (Context) -> Float = pxSize(1),
        val tone: (Context) -> Int
    )
}
