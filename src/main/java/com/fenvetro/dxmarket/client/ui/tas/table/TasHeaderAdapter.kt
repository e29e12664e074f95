/*
 * Header cell for the time-and-sales table. It inflates the header layout with the same
 * HeavyUIManager and column settings as the row adapter.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import unnamed.AppResources
import unnamed.ColumnSet

class TasHeaderAdapter(
    rowView: ViewGroup,
    heavyUIManager: HeavyUIManager,
    settings: ColumnSet
) : GedikTable.InflatingCell<TasRowData>(rowView, heavyUIManager, settings) {
    override fun getLayoutResource() = AppResources.layout.tas_table_header
}
