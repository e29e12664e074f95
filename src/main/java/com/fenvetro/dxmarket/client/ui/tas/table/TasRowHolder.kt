/*
 * Row view holder that sets a FlashDrawable as the row background and styles every cell's text.
 * highlight picks a flash colour from the trade's side and starts the flash behind the cells.
 */
package com.fenvetro.dxmarket.client.ui.tas.table

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import unnamed.AppResources

class TasRowHolder(
    rowView: ViewGroup,
    heavyUIManager: HeavyUIManager
) : GedikTable.TextCell<TasRowData>(rowView, heavyUIManager) {

    private val flashDrawable = FlashDrawable()

    init {
        // The flash fills the row view's bounds, behind its cells.
        rowView.background = flashDrawable

    }

    override fun createCellView(
        context: Context?,
        parent: ViewGroup?,
        id: Int
    ): View {
        val textView = super.createCellView(context, parent, id) as TextView
        textView.setTextAppearance(context, AppResources.style.tas_cell_text)
        // Runs after the text appearance, so this 14 sp size replaces any size set by that style.
        textView.setTextSize(14F)

        return textView
    }

    fun highlight(rowData: TasRowData) {

        // Side 0 gets no flash
        if (rowData.getOrderKind() != 0) {
            flashDrawable.startFlash(
                ResourceUtils.getColor(
                    itemView.context,
                    if (rowData.getOrderKind() == 1) {
                        // Side 1 uses one colour; any other non-zero side uses the second colour.
                        AppResources.color.tas_flash_side_one
                    } else {
                        AppResources.color.tas_flash_side_other
                    }
                )
            )
        }

    }
}
