/*
 * Navigation action that carries one MoneyTransfersHistoryItem. Requests with equal items are
 * equal.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

data class MoneyTransfersHistoryDetailRequest(val historyItem: MoneyTransfersHistoryItem) : NavigationAction()
