package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity

/**
 * Handler for processing a specific type of navigation request.
 *
 * @param T Navigation action type that this handler processes.
 */
interface NavigationHandler<T : NavigationAction> : RequestOpener<T> {

    /**
     * Defaults to true for every handler. The handlers shown all use the activity given to
     * openTyped to cast it, finish it or show a dialog.
     */
    override fun isActivityRequired(): Boolean = true

    /**
     * Utility functions to interact with the UI.
     */
    companion object NavigationHelper {

        /**
         * The helper itself, for callers that name it as NavigationHandler.helper.
         */
        val helper: NavigationHelper
            get() = this

        /**
         * Shows [fragment] if [activity] is an [AbstractActionBarActivity]; otherwise does nothing.
         *
         * @param activity Current activity.
         * @param fragment Fragment to be displayed.
         */
        fun showFragment(activity: AppCompatActivity, fragment: Fragment) {
            (activity as? AbstractActionBarActivity<*>)?.showFragment(fragment)
        }
    }
}
