/*
 * Routes each TransferDetailsRequest, matched by getRequestType, to a new TransferDetailsDialog
 * shown on the activity's support fragment manager.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class TransferDetailsNavigator : NavigationHandler<TransferDetailsRequest> {
  override fun getRequestType() = TransferDetailsRequest::class.java

  override fun openTyped(activity: AppCompatActivity, request: TransferDetailsRequest) {
    val dialogFragment = TransferDetailsDialog.newInstance(request.historyItem)
    dialogFragment.show(activity.supportFragmentManager, "")
  }
}
