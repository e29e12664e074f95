/*
 * Maps an IPO bid type to its display title from string resources. Any value other than the four
 * listed gets the undefined title.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import android.content.Context
import unnamed.IPOBidTypeEnum
import unnamed.R

object IpoTypeFormatter {
    fun getTypeTitle(item: IPOBidTypeEnum, context: Context): String {
        return when (item) {
            IPOBidTypeEnum.WITH_LOT -> context.getString(R.string.ipo_type_lot_request)
            IPOBidTypeEnum.WITH_AMOUNT -> context.getString(R.string.ipo_type_request_amount)
            IPOBidTypeEnum.MULTIPLE_PRICE -> context.getString(R.string.ipo_type_price_multiple)
            IPOBidTypeEnum.WITH_FIXED_PRICE -> context.getString(R.string.ipo_type_fixed_price)
            else -> context.getString(R.string.ipo_type_undefined)
        }
    }
}
