/*
 * A text-only table cell for CustodyColumnSet, built on GedikTable.TextCell from the row view and
 * heavy UI manager.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager

class CustodyTableSimpleRow(rowView: ViewGroup, heavyUIManager: HeavyUIManager)
    : GedikTable.TextCell<CustodyColumnSet>(rowView, heavyUIManager)
