/*
 * A navigation action with no fields, which NewsNavigator matches by its type.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class NewsScreenRequest: NavigationAction()
