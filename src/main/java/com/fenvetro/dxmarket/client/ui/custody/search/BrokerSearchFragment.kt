/*
 * Hosts the broker search screen by supplying its layout, which is the same in both orientations,
 * its title and its analytics screen identifier.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import unnamed.AppResources
import unnamed.AppScreen
import unnamed.BaseScreenFragment
import unnamed.ScreenIdentifier

class BrokerSearchFragment: BaseScreenFragment() {

    override fun getLayoutResId(isLandscapeOrientation: Boolean) = AppResources.layout.broker_search_fragment

    override fun getTitleResId() = AppResources.string.broker_search_title

    override fun getScreenAnalytics(): ScreenIdentifier {
        return AppScreen.searchBrokers
    }

}
