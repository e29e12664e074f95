/*
 * Fragment for the theme settings page: it delegates presenter creation to AppThemeDelegate,
 * enables navigation, reports AppScreen.settingTheme to analytics and uses settings_theme_title.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import unnamed.AppScreen
import unnamed.BaseController
import unnamed.GedikBaseScreenFragment
import unnamed.R
import unnamed.ScreenIdentifier

open class AppThemeFragment : GedikBaseScreenFragment() {
    override fun createPresenter(): BaseController {
        return AppThemeDelegate(requireContext())
    }

    override fun isNavigationEnabled(): Boolean {
        return true
    }

    override fun getScreenAnalytics(): ScreenIdentifier {

        // The !! throws a NullPointerException when settingTheme is null.
        return AppScreen.settingTheme!!
    }

    override fun getFragmentTagName(): String {
        return "VIDEO_URL_INTRO"
    }

    override fun getTitleResId(): Int {
        return R.string.settings_theme_title
    }
}
