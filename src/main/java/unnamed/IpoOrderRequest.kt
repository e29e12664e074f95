package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Marker action with no fields; its type alone selects IpoNavigator2.
 */
class IpoOrderRequest : NavigationAction() { }
