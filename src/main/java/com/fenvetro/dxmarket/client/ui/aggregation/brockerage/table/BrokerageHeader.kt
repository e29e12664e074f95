/*
 * Header cell for the brokerage table, inflated from its own layout. bindHeader creates it with
 * the same UI manager and sizer as the table adapter.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.view.ViewGroup

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager

import unnamed.AppResources
import unnamed.ColumnSet

class BrokerageHeader(
    rowView: ViewGroup,
    heavyUIManager: HeavyUIManager,
    settings: ColumnSet,
) : GedikTable.InflatingCell<BrokerageColumnsAdapter>(rowView, heavyUIManager, settings) {

    override fun getLayoutResource() = AppResources.layout.brokerage_aggregation_header
}
