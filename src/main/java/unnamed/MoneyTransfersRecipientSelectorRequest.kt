/*
 * Navigation action with no data. MoneyTransfersRecipientSelectorNavigator opens the recipient
 * selector dialog for it.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class MoneyTransfersRecipientSelectorRequest : NavigationAction()
