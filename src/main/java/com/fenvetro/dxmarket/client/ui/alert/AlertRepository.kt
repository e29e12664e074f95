/*
 * A user-dependent data listener that holds a mutable symbol string, empty by default, and whose
 * init and retire do nothing.
 */
package com.fenvetro.dxmarket.client.ui.alert

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener

class AlertRepository constructor(app: DXMarketApplication) : DataListener {
    var symbol: String = ""

    override fun init() = Unit

    override fun retire() = Unit

    override fun isUserDependent(): Boolean {
        return true
    }
}
