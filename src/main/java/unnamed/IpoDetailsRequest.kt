/*
 * Navigation action with no payload that asks for IPO details.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class IpoDetailsRequest : NavigationAction()
