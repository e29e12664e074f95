/*
 * Base fragment for the settings list, with a fixed layout and title. Its only view holder shows
 * the items `app.vendorFactory` returns for the restricted flag stored in the fragment's
 * arguments.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import unnamed.BaseViewHolder
import unnamed.R

abstract class SettingsListFragment : BaseTitledFragment() {

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_settings

    @StringRes
    override fun getTitleResId() = R.string.settings_category

    /**
     * Null arguments fall back to false through `?:`, and a missing key falls back through
     * `getBoolean`'s default, so both give the full list.
     */
    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(
            SettingsItemsHolder(rootView, app.vendorFactory.getSettingsItems(arguments?.getBoolean(restrictedKey, false) ?: false))
        )
    }

    companion object {
        val restrictedKey = "KEY_RESTRICTED_SETTINGS"
    }
}
