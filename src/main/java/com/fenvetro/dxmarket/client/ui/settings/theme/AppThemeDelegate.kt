/*
 * Controller for the theme settings page: it inflates theme_settings, creates one
 * GedikAppThemeSelectionViewHolder with itself as dispatcher, and on each show reads an int from
 * the transport holder and pushes it to the holder as an AppTheme.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.AppDetailsController
import unnamed.R

class AppThemeDelegate(context: Context) : AppDetailsController(context) {
    override fun getLayoutId(): Int {
        return R.layout.theme_settings
    }

    override fun onShow() {
        super.onShow()
        notifyComponents(AppTheme.fromId(getBaseApplication().getDataHolderFactory().getTransportHolder().getValue()))
    }

    override fun createComponents(rootView: View): Array<GenericViewHolder<*>> {
        return arrayOf<GenericViewHolder<*>>(GedikAppThemeSelectionViewHolder(getContext(), rootView, this))
    }
}
