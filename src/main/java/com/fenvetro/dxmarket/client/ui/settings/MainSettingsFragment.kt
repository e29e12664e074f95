/*
 * Concrete settings list fragment that takes its application and component from the hosting
 * activity. Companion factories store the restricted flag in the fragment's arguments, where
 * `SettingsListFragment` reads it to choose which items to show.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.os.Bundle
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.AppComponent

class MainSettingsFragment : SettingsListFragment() {

    /**
     * Lazy, so it must be first read while attached. A null activity or an application of another
     * type makes the cast throw.
     */
    val osmanApplication: OsmanApplication by lazy { activity?.application as OsmanApplication }
    val appComponent: AppComponent by lazy { (activity?.application as OsmanApplication).appComponent }
    /**
     * The application must be both an `OsmanApplication` and a `DXMarketApplication`, or this cast
     * fails.
     */
    override val app: DXMarketApplication get() = osmanApplication as DXMarketApplication

    override fun inject() {
        appComponent.inject(this)
    }

    companion object {
        fun getListFragment(): SettingsListFragment {
            return createFragment(false)
        }

        fun getRestrictedListFragment(): SettingsListFragment {
            return createFragment(true)
        }

        private fun createFragment(restricted: Boolean): SettingsListFragment {
            return MainSettingsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SettingsListFragment.restrictedKey, restricted)
                }
            }
        }
    }
}
