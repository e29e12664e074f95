/*
 * Holds an order id, empty until assigned, as a user-dependent data listener whose init and retire
 * do nothing.
 */
package com.fenvetro.dxmarket.client.ui.order

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener

class OrderDetailsRepository(app: DXMarketApplication) : DataListener {
    var orderId = ""

    override fun init() {
    }

    override fun isUserDependent(): Boolean {
        return true
    }

    override fun retire() {

    }
}
