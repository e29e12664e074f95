/*
 * Turns a TutorialRequest into a single ActivityCommand whose intent opens TutorialActivity with
 * the request's side-menu flag. getRequestType names the request class this opener handles.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.navigation.ActivityCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener

class TutorialNavigator : RequestOpener<TutorialRequest> {

    override fun toCommandsTyped(request: TutorialRequest) =
        arrayOf<NavigationCommand>(object : ActivityCommand(true) {
            override fun createIntent(context: Context): Intent? =
                TutorialActivity.newIntent(context, request.isFromSideMenu())
        })

    override fun getRequestType() = TutorialRequest::class.java

}
