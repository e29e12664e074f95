/*
 * Navigation action carrying the isFromEdit flag and a balance string.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class OrderFormRequest(val isFromEdit: Boolean, val balance: String) : NavigationAction()
