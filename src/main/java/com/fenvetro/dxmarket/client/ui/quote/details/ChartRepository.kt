/*
 * A data listener with no setup or teardown work that reports itself as user dependent.
 */
package com.fenvetro.dxmarket.client.ui.quote.details

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener

class ChartRepository(private val app: DXMarketApplication) : DataListener {

    override fun init() {
    }

    override fun isUserDependent(): Boolean {
        return true
    }

    override fun retire() {
    }
}
