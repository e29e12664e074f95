/*
 * Builds the positions table and its controller. PositionsTableAdapter creates one row holder per
 * row view, using the strategies_item layout. It also reads and writes a stored flag through
 * isScrollSettled and onScrollNeeded. The companion's bindTable is the entry point. It creates one
 * HeavyUIManager and one ColumnSet and hands those same instances to both the row adapter and the
 * header PositionsCellAdapter, so rows and header are sized and driven together. setupTable must
 * run on the table before the controller is built around it with setTable.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.account.table.BaseTable
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import com.fenvetro.mobile.dx.library.dxtable.TableController
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder
import unnamed.ColumnSet

class OsmanPositionsTable(context: Context, attrs: AttributeSet?) :
    GedikTable<OsmanPositionsTable.PositionsTableAdapter>(context, attrs) {

    /**
     * Row adapter that pairs PortfolioTable row data with TextCell holders; all its construction
     * arguments go straight to the GedikTableAdapter base.
     */
    class PositionsTableAdapter(context: Context, synchronizer: TableScrollHolder,
                                heavyUIManager: HeavyUIManager, settings: ColumnSet) : GedikTable.GedikTableAdapter<PortfolioTable, GedikTable.TextCell<PortfolioTable>>(
        context,
        synchronizer,
        heavyUIManager,
        settings
    ) {

        /**
         * Returns the stored positionsScrollHintShown value, so it stays false until
         * onScrollNeeded has written true, and stays true after that.
         */
        override fun isScrollSettled(): Boolean {
            return gedikApplication.preferences.positionsScrollHintShown().get()
        }

        /**
         * Sets the positionsScrollHintShown preference to true, which makes isScrollSettled return
         * true from then on.
         */
        override fun onScrollNeeded() {
            gedikApplication.preferences.positionsScrollHintShown().set(true)
        }

        override fun getLayoutId(): Int {
            return R.layout.strategies_item
        }

        override fun createHolder(rowView: ViewGroup, heavyUIManager: HeavyUIManager): GedikTable.TextCell<PortfolioTable> {
            // Unhides the open button once per created row view, not on every bind.
            rowView.findViewById<View>(R.id.strategy_open_button).visibility = View.VISIBLE
            return GedikTable.TextCell(rowView, heavyUIManager)
        }
    }

    companion object {
        fun bindTable(table: OsmanPositionsTable,
                      headerView: ViewGroup): TableController<PortfolioTable, PositionsCellAdapter,
                PositionsTableAdapter> {
            val context = table.context
            // heavyUIManager is shared by the scroll holder, the row adapter and the header cell
            // adapter.
            val heavyUIManager = BaseTable.createCallbacks()
            val synchronizer = BaseTable.createSyncedHolder(context, heavyUIManager)
            // The same settings object is passed to both row and header adapters, so their column
            // widths come from one source.
            val settings = BaseTable.createDefaultSizer(context)
            table.setupTable(PositionsTableAdapter(context, synchronizer, heavyUIManager, settings))
            return TableController.builder<PortfolioTable, PositionsCellAdapter, PositionsTableAdapter>(
                PositionsCellAdapter(headerView, heavyUIManager, settings)
            ).setTable(table).build()
        }
    }
}
