/*
 * Pairs each search filter value with its tab title and icon. Declaration order is the order
 * values() returns.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import com.fenvetro.dxmarket.client.R
import unnamed.InstrumentsFilterEnum

/**
 * Title and icon of the instrument type tab shown for each search filter.
 */
enum class InstrumentFilterTab(val filter: InstrumentsFilterEnum, val titleRes: Int, val iconRes: Int) {
    /**
     * All twelve tabs use the same icon; only the title string differs.
     */
    FOREX(InstrumentsFilterEnum.FOREX, R.string.search_filter_forex, R.drawable.ic_filter),
    STOCK(InstrumentsFilterEnum.STOCK, R.string.search_filter_stocks, R.drawable.ic_filter),
    FUTURES(InstrumentsFilterEnum.FUTURES, R.string.search_filter_futures, R.drawable.ic_filter),
    WARRANT(InstrumentsFilterEnum.WARRANT, R.string.search_filter_warrants, R.drawable.ic_filter),
    OPTION(InstrumentsFilterEnum.OPTION, R.string.search_filter_options, R.drawable.ic_filter),
    INDEX(InstrumentsFilterEnum.INDEX, R.string.search_filter_indexes, R.drawable.ic_filter),
    CRYPTO(InstrumentsFilterEnum.CRYPTO, R.string.search_filter_crypto, R.drawable.ic_filter),
    ETF(InstrumentsFilterEnum.ETF, R.string.search_filter_etf, R.drawable.ic_filter),
    CURRENCY(InstrumentsFilterEnum.CURRENCY, R.string.search_filter_currency, R.drawable.ic_filter),
    PRODUCT(InstrumentsFilterEnum.PRODUCT, R.string.search_filter_product, R.drawable.ic_filter),
    CFD(InstrumentsFilterEnum.CFD, R.string.search_filter_cfd, R.drawable.ic_filter),
    MUTUAL_FUND(InstrumentsFilterEnum.MUTUAL_FUND, R.string.search_filter_mutual_funds, R.drawable.ic_filter);

    /**
     * values() builds a new array on each call, and first scans it in declaration order. For
     * example, from(ETF) passes seven entries before matching the eighth.
     */
    companion object {
        /**
         * Throws for UNDEFINED, which has no tab.
         */
        fun from(filter: InstrumentsFilterEnum): InstrumentFilterTab = values().first { it.filter == filter }
    }
}
