/*
 * Text row holder for brokerage data rows; every cell view made by the base class is restyled.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager

import unnamed.AppResources

open class BrokerageRow(
    rowView: ViewGroup,
    heavyUIManager: HeavyUIManager
) : GedikTable.TextCell<BrokerageColumnsAdapter>(rowView, heavyUIManager) {

    override fun createCellView(c: Context, parent: ViewGroup, colId: Int): View {
        // Assumes the base returns a TextView, otherwise the cast throws. The text appearance is
        // applied first, so the fixed textSize set after it overrides any size from the style.
        return (super.createCellView(c, parent, colId) as TextView).apply {
            TextViewCompat.setTextAppearance(this, AppResources.style.table_cell_text)
            textSize = FONT_SIZE
        }
    }

    companion object {
        /**
         * In sp, the unit the TextView textSize setter uses.
         */
        private const val FONT_SIZE = 14f
    }
}
