/*
 * Brokerage table view with a size check that the presenter uses to decide whether to post a
 * layout pass.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.content.Context
import android.util.AttributeSet

import com.fenvetro.dxmarket.client.ui.misc.table.GedikTable

class BrokerageAggregationTable(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : GedikTable<BrokerageTableAdapter>(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * True only when both dimensions are above zero.
     */
    fun hasPositiveSize(): Boolean = width > 0 && height > 0
}
