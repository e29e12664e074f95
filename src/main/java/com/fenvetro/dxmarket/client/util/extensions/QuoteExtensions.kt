/*
 * Both extensions choose between last and bid with the same isShowLastAsDefault test, so the value
 * shown and its colour always come from the same side of the quote.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.content.Context
import com.fenvetro.dxmarket.client.util.BundleUtils
import com.fenvetro.mobtr.api.DecimalUtil
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.MarketQuote

/**
 * The price a quote is shown by: the last price for instruments shown by their last trade, the bid
 * for the others.
 */
fun MarketQuote.getPrimaryValue(): Long {
    val price = if (instrument.isShowLastAsDefault()) last else bid
    // The chosen price is turned into a double by DecimalUtil and then encoded again as a long by
    // DecimalValue.fromDouble.
    return DecimalValue.fromDouble(DecimalUtil.toDouble(price))
}

/**
 * Text colour of the primary value: the colour of its last move.
 */
fun MarketQuote.getStatusTextColor(context: Context): Int =
    BundleUtils.getDirectionColor(context, if (instrument.isShowLastAsDefault()) lastDirection else bidDirection)
