/*
 * A navigation action with no fields, which MarketsNavigator matches by its type.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class MarketsRequest: NavigationAction()
