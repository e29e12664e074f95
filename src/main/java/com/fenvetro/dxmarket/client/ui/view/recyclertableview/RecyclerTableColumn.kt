/*
 * Pairs a column identifier with a function pulling its cell from a row.
 */
package com.fenvetro.dxmarket.client.ui.view.recyclertableview

data class RecyclerTableColumn<in ROW, out CELL, COLUMN_IDENTIFIER>(
    val identifier: COLUMN_IDENTIFIER,
    val extractCell: (ROW) -> CELL
)
