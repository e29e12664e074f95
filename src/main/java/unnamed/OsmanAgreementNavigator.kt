package unnamed

import com.fenvetro.dxmarket.client.navigation.ForwardCommand
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.RequestOpener

/**
 * Opens the agreement screen the login activity shows first.
 */
class OsmanAgreementNavigator : RequestOpener<OsmanAgreementRequest> {

    override fun toCommandsTyped(request: OsmanAgreementRequest): Array<NavigationCommand> {
        return arrayOf(ForwardCommand(OsmAgreementFragment()))
    }

    override fun getRequestType(): Class<OsmanAgreementRequest> {
        return OsmanAgreementRequest::class.java
    }
}
