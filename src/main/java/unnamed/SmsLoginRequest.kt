/*
 * A navigation action whose only field is the login string.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class SmsLoginRequest(val login: String) : NavigationAction()
