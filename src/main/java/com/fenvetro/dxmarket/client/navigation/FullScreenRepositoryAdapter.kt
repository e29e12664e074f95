/*
 * Holds nullable slots for navigation commands, a navigation action and a Visitable event, and
 * does no lifecycle work. It is not user-dependent, so RepositoryManager.retireAll leaves it
 * cached.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import unnamed.Visitable

class FullScreenRepositoryAdapter(app: DXMarketApplication) : DataListener {
    var lastCommands: Array<NavigationCommand>? = null
    var lastRequest: NavigationAction? = null
    var lastEvent: Visitable? = null
    override fun init() {
    }

    override fun retire() {
    }

    override fun isUserDependent(): Boolean {
        return false
    }
}
