/*
 * NavigationAction subtype that adds no state or behaviour of its own.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class EmptyNavigationTarget : NavigationAction()
