package unnamed

import androidx.appcompat.app.AppCompatActivity

import com.fenvetro.dxmarket.client.navigation.Navigator

/**
 * Shows the details dialog for the request's item on the activity's fragment manager, with an
 * empty tag.
 */
class TransferDetailsNavigator : Navigator<TransferDetailsRequest> {
  override val actionClass = TransferDetailsRequest::class.java

  override fun navigate(activity: AppCompatActivity, request: TransferDetailsRequest) {
    val dialogFragment = TransferDetailsDialog.newInstance(request.historyItem)
    dialogFragment.show(activity.supportFragmentManager, "")
  }
}
