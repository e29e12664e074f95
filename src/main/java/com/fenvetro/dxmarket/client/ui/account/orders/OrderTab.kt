/*
 * Defines the account screens' instrument type tabs and the set of tabs each application shows,
 * from grouped or single instrument types.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import unnamed.AppResources

/**
 * Instrument type tab of the account screens; the tag is the type the tab selects.
 */
enum class OrderTab(val tag: InstrumentType, val titleRes: Int) {
    /**
     * STOCKS_GROUP and STOCK share a title, as do DERIVATIVES_GROUP and FUTURES. Only one of each
     * pair appears in any tabsFor list.
     */
    STOCKS_GROUP(InstrumentType.STOCKS_GROUP, AppResources.string.instrument_type_stocks),
    STOCK(InstrumentType.STOCK, AppResources.string.instrument_type_stocks),
    DERIVATIVES_GROUP(InstrumentType.DERIVATIVES_GROUP, AppResources.string.instrument_type_derivatives),
    FUTURES(InstrumentType.FUTURES, AppResources.string.instrument_type_derivatives),
    MUTUAL_FUND(InstrumentType.MUTUAL_FUND, AppResources.string.instrument_type_mutual_funds),
    ALL(InstrumentType.ALL, AppResources.string.instrument_type_all);

    /**
     * For example, an application whose type is STOCK gets STOCK, FUTURES, MUTUAL_FUND and ALL.
     * Any other type gets STOCKS_GROUP, DERIVATIVES_GROUP, MUTUAL_FUND and ALL.
     */
    companion object {
        /**
         * The stocks tab carries the application's own stock type (the holders' default), then the
         * other types in the instrument slider's order. An application of single types (STOCK) has
         * the futures type for its derivatives, as InstrumentType.fromAssetClass gives them: the
         * account rows of a group type are empty (OsmanAccountDataViewHolder).
         */
        fun tabsFor(app: DXMarketApplication): List<OrderTab> = if (InstrumentType.fromApplication(app) == InstrumentType.STOCK)
            listOf(STOCK, FUTURES, MUTUAL_FUND, ALL) else listOf(STOCKS_GROUP, DERIVATIVES_GROUP, MUTUAL_FUND, ALL)
    }
}
