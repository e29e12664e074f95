/*
 * Navigation action with no data of its own; CashInfoNavigator opens the bank bottom dialog for
 * it.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class CashInfoRequest : NavigationAction()
