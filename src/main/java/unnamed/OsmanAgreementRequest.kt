package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Asks to show the agreements the user has yet to accept before logging in.
 */
class OsmanAgreementRequest : NavigationAction()
