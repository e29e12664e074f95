/*
 * A side-menu logout row. The constructor finds the nav_main_logout view and throws with the
 * resource name if it is missing. A click only posts a RegistrationNavigation on the navigation
 * bus; this holder never calls the session controller.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Context
import android.view.View

import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder

import unnamed.Listener

class OsmLogoutViewHolder(context: Context, view: View, listener: Listener):
        GedikSimpleViewHolder(context, view, listener) {

    private val logoutView: View

    init {
        logoutView = view.findViewById(R.id.nav_main_logout)
                ?: throw RuntimeException("View not found! " + view.context.getResources().getResourceName(R.id.nav_main_logout))
        logoutView.setOnClickListener { onLogoutClick(it) }
    }

    private fun onLogoutClick(v: View) {
        dxApplication.navigationBus().post(RegistrationNavigation())
   }


}
