/*
 * Holds a default last opened symbol and a comma-separated default page string in memory as plain
 * mutable properties, with no persistence here.
 */
package com.fenvetro.dxmarket.client.ui.markets

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository

class GedikMarketsRepository(application: DXMarketApplication) : DefaultRepository,
    LastOpenedSymbolProvider {

    override var lastOpenedSymbol: String = "XU100:TR"

    var lastOpenedPage: String = "XU100:TR,XU030:TR"

}
