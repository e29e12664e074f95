/*
 * Draws and handles a side-menu row that reads "log in" for guests and "log out" for everyone
 * else. The constructor looks up the logout text view and wires its click handler. Each update
 * picks the icon and label from the current user state. A click does three things in order: it
 * logs out through the session controller, sets the session state to 1, then posts a
 * RegistrationNavigation on the navigation bus.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Context
import android.view.View
import android.widget.TextView

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder
import com.fenvetro.dxmarket.client.util.ResourceUtils

import unnamed.Listener
import unnamed.R

class GedikLogoutViewHolder(context: Context, view: View, listener: Listener):
        GedikSimpleViewHolder(context, view, listener) {

    private val logoutText : TextView

    init {
        // findViewById gives back a plain View or null, so the when covers three cases: a TextView
        // gets the click listener, a missing view throws with the resource name, and any other
        // view type throws with its class name.
        val target = view.findViewById<View>(R.id.logout_text)
        logoutText = when (target) {
            is TextView -> {
                target.setOnClickListener { onLogoutClick(it) }
                target
            }
            null -> throw RuntimeException("View not found! " + view.context.resources.getResourceName(R.id.logout_text))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }

    private fun onLogoutClick(v: View) {
        dxApplication.sessionController().logout(dxApplication)
        dxApplication.sessionController().setState(1)
        dxApplication.navigationBus().post(RegistrationNavigation())
   }

    override fun onStartUpdate() {
        // The chosen drawable goes in the start slot; the three zeros mean no top, end or bottom
        // drawable.
        logoutText.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getResourceId(context,
                        if(dxApplication.userState().isGuest)
                            R.drawable.ic_login
                        else
                            R.drawable.ic_logout
                ),0,0,0)
        logoutText.setText(
                if(dxApplication.userState().isGuest)
                    R.string.NAVIGATION_LOG_IN
                else
                    R.string.LOG_OUT)
    }

}
