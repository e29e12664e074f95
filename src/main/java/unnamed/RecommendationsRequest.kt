/*
 * A navigation action with no fields, which RecommendationsNavigator matches by its type.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class RecommendationsRequest: NavigationAction()
