/*
 * Turns an OsmanAgreementRequest into a single forward navigation to a new OsmanLoginFragment. The
 * request's contents are never read, so every request gives the same one-command array with a
 * fresh fragment.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.ForwardCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener

/**
 * Opens the login form with its agreement check (OsmanLoginFragment), the screen the login activity
 * shows first; its only host is OsmanLoginActivity and nothing else opens it.
 */
class OsmanAgreementNavigator : RequestOpener<OsmanAgreementRequest> {

    override fun toCommandsTyped(request: OsmanAgreementRequest): Array<NavigationCommand> {
        return arrayOf(ForwardCommand(OsmanLoginFragment()))
    }

    override fun getRequestType(): Class<OsmanAgreementRequest> {
        return OsmanAgreementRequest::class.java
    }
}
