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
) : GedikTable.GedikTableAdapter<CustodyColumnSet, CustodyTableSimpleRow>(context, synchronizer, heavyUIManager, settings) {

    override fun createHolder(rowView: ViewGroup, heavyUIManager: HeavyUIManager): CustodyTableSimpleRow =
        CustodyTableSimpleRow(rowView, heavyUIManager)

    /**
     * The scroll always counts as settled, so setRows never auto-scrolls to the end.
     */
    override fun isScrollSettled(): Boolean =
        true

    /**
     * Nothing needs to happen when a scroll is needed.
     */
    override fun onScrollNeeded() {}

}
