package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.ui.auth.AccountRole

/**
 * Opens the login screen for an account of [role].
 */
class LoginScreenRequest(val role: AccountRole) : NavigationAction()
