/*
 * Concrete search handler that opens SearchActivityImpl; DefaultNavigationHandler registers it
 * with the application's Router.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.search.SearchActivityImpl

class SearchRequestHandler(app: DXMarketApplication) : SearchNavigationHandler(app) {
    override val activityClass: Class<SearchActivityImpl>
        get() = SearchActivityImpl::class.java
}
