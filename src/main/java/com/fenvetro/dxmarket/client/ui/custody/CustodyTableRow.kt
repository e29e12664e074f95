/*
 * A table row cell for CustodyColumnSet, built on GedikTable.InflatingCell with the row view,
 * heavy UI manager and column settings passed unchanged.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager
import unnamed.ColumnSet

class CustodyTableRow(rowView: ViewGroup, heavyUIManager: HeavyUIManager, settings: ColumnSet)
    : GedikTable.InflatingCell<CustodyColumnSet>(rowView, heavyUIManager, settings)
