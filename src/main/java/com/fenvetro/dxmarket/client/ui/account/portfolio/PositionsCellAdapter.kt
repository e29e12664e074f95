/*
 * Cell adapter that inflates one view per column, sets its width from the shared ColumnSet, and
 * has the row's PortfolioTable data bind into the view's positions child.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import unnamed.ColumnSet

class PositionsCellAdapter(rowView: ViewGroup, heavyUIManager: HeavyUIManager, settings: ColumnSet) :
    GedikTable.InflatingCell<PortfolioTable>(rowView, heavyUIManager, settings) {

    override fun bindColumn(tableColumn: Int, columnId: Int, rowData: PortfolioTable) {
        // getCell returns the view made for this tableColumn and columnId, and findViewById on it
        // looks inside that inflated layout.
        val cell = getCell(tableColumn, columnId)
        // boundPosition and tableColumn are passed through so the row data decides what to show
        // for this row and column.
        rowData.bindCell(cell.findViewById(R.id.positions), boundPosition, tableColumn)
    }

    /**
     * The width comes from columnSet, so header cells line up with the row columns for the same
     * tableColumn and columnId.
     */
    override fun createView(context: Context, parent: ViewGroup, tableColumn: Int, columnId: Int): View {
        val row = inflater.inflate(
            R.layout.features_dialog_new,
            parent, false
        )
        val params = row.layoutParams
        // Overwrites only the width from the inflated layout params. Height stays as the layout
        // file declares it.
        params.width = columnSet.measureColumn(tableColumn, columnId)
        row.layoutParams = params
        return row
    }
}
