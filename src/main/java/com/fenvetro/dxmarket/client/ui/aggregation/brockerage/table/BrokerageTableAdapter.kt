/*
 * Adapter for brokerage data rows. It builds BrokerageRow holders through an overridable factory
 * method, uses the brokerage row layout, and reports scrolling as settled without checking.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.content.Context
import android.view.ViewGroup

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import com.fenvetro.mobile.dx.library.dxtable.TableViewHolder
import com.fenvetro.mobile.dx.library.dxtable.TableScrollHolder

import unnamed.AppResources
import unnamed.ColumnSet

open class BrokerageTableAdapter(
    context: Context,
    synchronizer: TableScrollHolder,
    heavyUIManager: HeavyUIManager,
    settings: ColumnSet
) : GedikTable.GedikTableAdapter<BrokerageColumnsAdapter, BrokerageRow>(context, synchronizer, heavyUIManager, settings) {

    /**
     * Left empty, so scroll requests from the base adapter do nothing here.
     */
    override fun onScrollNeeded() {
    }

    /**
     * The cast holds because BrokerageRow extends a GedikTable.TextCell that acts as a
     * TableViewHolder. Subclasses override createRowView and must keep returning a BrokerageRow.
     */
    override fun createHolder(parentView: ViewGroup, heavyUIManager: HeavyUIManager): TableViewHolder {
        return createRowView(parentView, heavyUIManager) as TableViewHolder
    }

    /**
     * Override point for custom rows; the default is a plain BrokerageRow.
     */
    protected open fun createRowView(rowView: ViewGroup, heavyUIManager: HeavyUIManager): BrokerageRow {
        return BrokerageRow(rowView, heavyUIManager)
    }

    override fun getLayoutId() = AppResources.layout.brokerage_aggregation_row

    /**
     * Returns true unconditionally; nothing in this class tracks scroll state.
     */
    override fun isScrollSettled() = true
}
