/*
 * Pairs one TimeAndSaleTO with the column list and cell supplier used for binding. The row holder
 * reads the trade's side to choose a flash colour, and the adapter reads the trade's timestamp for
 * item ids.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import com.fenvetro.dxmarket.client.ui.misc.table.CellBinder
import unnamed.BlotterColumn
import unnamed.OrderItem
import unnamed.TimeAndSaleTO

class TasRowData(
    columnItems: List<BlotterColumn>,
    supplier: OrderItem,
    tasTO: TimeAndSaleTO
) : CellBinder(columnItems, supplier) {

    private val tasOrder = tasTO

    fun getOrderKind(): Int = tasOrder.side

    fun getTasData() = tasOrder

}
