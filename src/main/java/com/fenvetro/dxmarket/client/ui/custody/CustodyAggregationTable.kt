package com.fenvetro.dxmarket.client.ui.custody

import android.content.Context
import android.util.AttributeSet
import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable

class CustodyAggregationTable @JvmOverloads constructor(
        context : Context,
        attrs : AttributeSet? = null,
        defStyle : Int = 0) :
        GedikTable<CustodyTableAdapter>(context, attrs, defStyle) {

    // True once the table has been measured with a non-zero size.
    override fun hasSize() : Boolean {
        // Both dimensions must be positive; a table that was laid out while hidden reports zero
        // and needs another layout pass.
        return width > 0 && height > 0
    }
}
