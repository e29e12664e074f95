/*
 * Navigation action with no data; FeeInfoNavigator shows FeeInfoDialog in response.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class FeeInfoRequest : NavigationAction()
