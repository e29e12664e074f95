package com.fenvetro.dxmarket.client.ui.order.editor

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import unnamed.Account
import unnamed.Order2

class OrderActionsRepository(app: DXMarketApplication) : DefaultRepository {
    /**
     * This starts with an empty order and Account.instance rather than null, so readers need no null
     * checks.
     */
    var order = Order2()
    var account: Account = Account.instance
}
