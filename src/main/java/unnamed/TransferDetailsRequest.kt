/*
 * A navigation request carrying the history item that TransferDetailsNavigator passes to the
 * dialog.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

open class TransferDetailsRequest(historyItemTO: MoneyTransfersHistoryItem) : NavigationAction() {

  val historyItem = historyItemTO
}
