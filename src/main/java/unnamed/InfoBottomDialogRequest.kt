/*
 * Data-free navigation action; InfoBottomDialogNavigator declares it as its request type.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class InfoBottomDialogRequest() : NavigationAction()
