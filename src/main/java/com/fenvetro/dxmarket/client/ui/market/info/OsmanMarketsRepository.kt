/*
 * Holds the last opened markets tab and symbol in memory; both start as the first tab's tag, so
 * that tab opens first.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import com.fenvetro.dxmarket.client.ui.markets.LastOpenedSymbolProvider
import unnamed.R

class OsmanMarketsRepository(application: DXMarketApplication) : DefaultRepository, LastOpenedSymbolProvider {

    var lastOpenedPage: String = application.resources.getString(R.string.bist_100_tag)

    override var lastOpenedSymbol: String = application.resources.getString(R.string.bist_100_tag)
}
