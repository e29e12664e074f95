/*
 * Turns a RestorePasswordNavigationRequest into navigation commands. A live request yields a
 * single RestorePasswordLiveRoute created with finishCurrent false. Any other request yields a
 * single ForwardCommand carrying a new RestorePasswordFragment.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore

import com.fenvetro.dxmarket.client.navigation.ForwardCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener
import com.fenvetro.dxmarket.client.navigation.RestorePasswordNavigationRequest
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class RestorePasswordNavigator(private val app: OsmanApplication) : RequestOpener<RestorePasswordNavigationRequest> {

    override fun getRequestType(): Class<RestorePasswordNavigationRequest> = RestorePasswordNavigationRequest::class.java

    override fun toCommandsTyped(request: RestorePasswordNavigationRequest): Array<NavigationCommand> =
        if (request.isLive()) {
            arrayOf(RestorePasswordLiveRoute(false))
        } else {
            arrayOf(
                ForwardCommand(RestorePasswordFragment())
            )
        }
}
