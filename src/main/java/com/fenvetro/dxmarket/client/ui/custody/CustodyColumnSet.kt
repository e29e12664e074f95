/*
 * Column binder for one custody row that also keeps the Custody record it was built from, returned
 * by getCustodyData.
 */
package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.ui.misc.table.CellBinder
import unnamed.BlotterColumn
import unnamed.Custody
import unnamed.OrderItem

class CustodyColumnSet(columnItems: List<BlotterColumn>, supplier: OrderItem,
                       private val custodyTO: Custody)
    : CellBinder(columnItems, supplier) {
    fun getCustodyData(): Custody = custodyTO
}
