/*
 * Handles WatchlistAgreementRequest navigation by showing a WatchlistSettlementFragment in the
 * activity's fragment manager. The request's approve and cancel callbacks are handed to that
 * fragment. getRequestType reports the request class this handler accepts.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class WatchlistAgreementNavigator : NavigationHandler<WatchlistAgreementRequest> {

    override fun getRequestType(): Class<WatchlistAgreementRequest> {
        return WatchlistAgreementRequest::class.java
    }



    override fun openTyped(activity: AppCompatActivity, request: WatchlistAgreementRequest) {
        showAgreementDialog(activity, request)
    }

    private fun showAgreementDialog(activity: AppCompatActivity, request: WatchlistAgreementRequest) {
        // One fixed tag for this dialog type lets a repeated request find the dialog already on
        // screen and return without opening a second one.
        val tag = "WATCHLIST_AGREEMENT_DIALOG_FRAGMENT_TAG"
        val manager = activity.supportFragmentManager
        // The dialog is shown only when it is not already on screen
        if (manager.findFragmentByTag(tag) == null) {
            WatchlistSettlementFragment().apply {
                approveAction = request.approveListener
                cancelAction = request.cancelListener
            }.show(manager, tag)
        }
    }
}
