package com.fenvetro.dxmarket.client.ui.custody

import android.content.Context
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder
import unnamed.ColumnSet

class CustodyTableAdapter(
    context: Context,
    synchronizer: TableScrollHolder,
    heavyUIManager: HeavyUIManager,
    settings: ColumnSet
) : GedikTable.Adapter(context, synchronizer, heavyUIManager, settings) {

    override fun createRowHolder(rowView: ViewGroup, heavyUIManager: HeavyUIManager): CustodyTableSimpleRow =
        CustodyTableSimpleRow(rowView, heavyUIManager)

    /**
     * Always uses fixed columns.
     */
    override fun useFixedColumns(): Boolean =
        true

    /**
     * Nothing needs to happen when the table becomes ready.
     */
    override fun onTableReady() {}

}
