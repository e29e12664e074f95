package com.fenvetro.dxmarket.client.util.extensions

import com.fenvetro.mobtr.api.DecimalUtil
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.MarketQuote

/**
 * The price a quote is shown by: the last price for instruments shown by their last trade, the bid
 * for the others.
 */
fun MarketQuote.getPrimaryValue(): Long {
    val price = if (instrument.isShowLastAsDefault()) last else bid
    return DecimalValue.fromDouble(DecimalUtil.toDouble(price))
}
