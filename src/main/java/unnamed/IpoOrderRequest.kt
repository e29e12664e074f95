package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Marker action with no fields; its type alone selects IpoBidTypeNavigator.
 */
class IpoOrderRequest : NavigationAction() { }
