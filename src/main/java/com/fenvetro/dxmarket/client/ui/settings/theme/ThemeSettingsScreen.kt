/*
 * Fragment showing fragment_settings with one ThemeSelectionAdapter, typed to SettingsViewModel
 * and given this fragment. Its observer registration step only injects the fragment through the
 * app component.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import android.view.View
import com.fenvetro.dxmarket.client.platform.ViewHolderFragment
import com.fenvetro.dxmarket.client.ui.settings.SettingsViewModel
import com.fenvetro.dxmarket.client.ui.settings.ThemeSelectionAdapter
import unnamed.BaseViewHolder
import unnamed.R

class ThemeSettingsScreen : ViewHolderFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(ThemeSelectionAdapter<SettingsViewModel>(rootView, this))
    }

    override fun registerObservers() {
        getAppComponent().inject(this)
    }
}
