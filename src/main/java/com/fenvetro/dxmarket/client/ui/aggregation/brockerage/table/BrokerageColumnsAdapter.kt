/*
 * Pairs the column list with one row item; all cell binding comes from CellBinder.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import com.fenvetro.dxmarket.client.ui.misc.table.CellBinder

import unnamed.BlotterColumn
import unnamed.OrderItem

class BrokerageColumnsAdapter(
    columnItems: List<BlotterColumn>,
    supplier: OrderItem,
) : CellBinder(columnItems, supplier)
