/*
 * Wraps one Custody record and its percent share as an order item for table cells, with the
 * default market quote and the default Instrument2 mode; the formatter may be null.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.content.Context
import unnamed.AbstractOrderItem
import unnamed.Custody
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.MarketQuote

class CustodyCell(context: Context, formatter: FormattingApi?, colorRes: Int,
                  private val custodyTO: Custody,
                  val percent: Double)
    : AbstractOrderItem(context, MarketQuote.DEFAULT, formatter, colorRes) {
    override fun getStatus(): Custody = custodyTO

    override fun getMode(): Instrument2 = Instrument2.DEFAULT_INSTANCE
}
