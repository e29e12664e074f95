/*
 * Fragment for the favourite-screen settings page: it delegates presenter creation to
 * FavouriteScreenDelegate, enables navigation, reports AppScreen.settingFavorite to analytics and
 * takes its title from favourite_screens_title.
 */
package com.fenvetro.dxmarket.client.ui.settings.screen

import unnamed.AppScreen
import unnamed.BaseController
import unnamed.GedikBaseScreenFragment
import unnamed.R
import unnamed.ScreenIdentifier

open class FavouriteScreenFragment : GedikBaseScreenFragment() {
    override fun createPresenter(): BaseController {
        return FavouriteScreenDelegate(requireContext())
    }

    override fun isNavigationEnabled(): Boolean {
        return true
    }

    override fun getScreenAnalytics(): ScreenIdentifier {
        // The !! throws a NullPointerException when settingFavorite is null.
        return AppScreen.settingFavorite!!
    }

    override fun getFragmentTagName(): String {
        return "VIDEO_URL_INTRO"
    }

    override fun getTitleResId(): Int {
        return R.string.favourite_screens_title
    }
}
