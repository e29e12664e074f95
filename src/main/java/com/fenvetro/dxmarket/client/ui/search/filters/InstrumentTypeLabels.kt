/*
 * Turns an instrument filter value into the label shown for it, reading each label from the string
 * resources of the given context. The class holds no state, so any instance gives the same label
 * for the same context and value.
 */
package com.fenvetro.dxmarket.client.ui.search.filters

import android.content.Context
import unnamed.InstrumentsFilterEnum
import unnamed.R

class InstrumentTypeLabels {
    /**
     * Values not listed in the when, if the enum has any, throw IllegalAccessException instead of
     * returning a label.
     */
    fun getInstrumentTypeLabel(context: Context, filterEnum: InstrumentsFilterEnum): String {
        return when (filterEnum) {
            InstrumentsFilterEnum.FOREX -> context.getString(R.string.search_filter_forex)
            InstrumentsFilterEnum.FUTURES -> context.getString(R.string.search_filter_futures)
            InstrumentsFilterEnum.INDEX -> context.getString(R.string.search_filter_indexes)
            InstrumentsFilterEnum.OPTION -> context.getString(R.string.search_filter_options)
            InstrumentsFilterEnum.STOCK -> context.getString(R.string.search_filter_stocks)
            InstrumentsFilterEnum.WARRANT -> context.getString(R.string.search_filter_warrants)
            InstrumentsFilterEnum.CRYPTO -> context.getString(R.string.search_filter_crypto)
            InstrumentsFilterEnum.ETF -> context.getString(R.string.search_filter_etf)
            InstrumentsFilterEnum.CFD -> context.getString(R.string.search_filter_cfd)
            InstrumentsFilterEnum.CURRENCY -> context.getString(R.string.search_filter_currency)
            InstrumentsFilterEnum.PRODUCT -> context.getString(R.string.search_filter_product)
            InstrumentsFilterEnum.MUTUAL_FUND -> context.getString(R.string.search_filter_mutual_funds)
            // UNDEFINED gets fixed, untranslated text instead of a string resource.
            InstrumentsFilterEnum.UNDEFINED -> "UNDEFINED"
            else -> throw IllegalAccessException("Unknown instrument type: " + filterEnum)
        }
    }
}
