/*
 * A user-dependent data listener: init does nothing, and retire clears lastSearch so the next user
 * starts without one.
 */
package com.fenvetro.dxmarket.client.util

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener

/**
 * Keeps the last instrument search text of the signed-in user; null when there is none.
 */
class QuotesDataHolder(app: DXMarketApplication) : DataListener {
    var lastSearch: String? = null

    override fun init() {}

    override fun retire() {
        lastSearch = null
    }

    override fun isUserDependent(): Boolean = true
}
