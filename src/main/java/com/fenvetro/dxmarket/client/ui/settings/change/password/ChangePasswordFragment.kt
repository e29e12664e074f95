/*
 * Hosts the change password screen and gives its base fragment class the presenter, title,
 * analytics screen id and fragment tag.
 */
package com.fenvetro.dxmarket.client.ui.settings.change.password

import unnamed.AppResources
import unnamed.AppScreen
import unnamed.BaseController
import unnamed.GedikBaseScreenFragment
import unnamed.ScreenIdentifier

/**
 * Fragment that holds {@link ChangePasswordPresenter}.
 *
 * @see ChangePasswordPresenter
 * @see ChangePasswordNavigator
 *
 */
open class ChangePasswordFragment : GedikBaseScreenFragment() {

    override fun createPresenter(): BaseController = newPresenter()

    override fun getScreenAnalytics(): ScreenIdentifier? = AppScreen.changePassword!!

    override fun getTitleResId(): Int? = AppResources.string.changePasswordTitle

    override fun isNavigationEnabled(): Boolean = true

    override fun getFragmentTagName(): String = "VIDEO_URL_INTRO"

    /**
     * Overridable factory used by createPresenter. context!! throws if the fragment has no context
     * when it is called.
     */
    protected open fun newPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter(context!!)
    }
}
