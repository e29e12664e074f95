/*
 * Builds the side-navigation screen's three components on one result view: quick navigation, side
 * menu and logout row, each using the activity as context and this screen as listener.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder

class SideViewHolderFactory(activity: AppCompatActivity) : SideNavScreen(activity) {
    override fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
        return arrayOf(
            OsmBottomNavigationViewHolder(activity, resultView, this),
            SideMenuViewHolder(activity, resultView, this),
            OsmLogoutViewHolder(activity, resultView, this))
    }
}
