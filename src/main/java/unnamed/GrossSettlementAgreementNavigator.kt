/*
 * Opens the gross settlement agreement dialog for a GrossSettlementAgreementRequest and hands the
 * request's approve and cancel listeners to the new fragment.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

/**
 * Implementation of the navigator for `Gross Settlement Agreement` view.
 */
class GrossSettlementAgreementNavigator : NavigationHandler<GrossSettlementAgreementRequest> {

    override fun getRequestType() = GrossSettlementAgreementRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: GrossSettlementAgreementRequest) {
        // If a fragment with this tag already exists, nothing is shown and this request's
        // listeners are never attached.
        if (activity.supportFragmentManager.findFragmentByTag("GROSS_SETTLEMENT_AGREEMENT_DIALOG_FRAGMENT_TAG") == null) {
            val fragment = GrossSettlementAgreementDialog().apply {
                approveAction = request.approveListener
                cancelAction = request.cancelListener
            }
            fragment.show(activity.supportFragmentManager, "GROSS_SETTLEMENT_AGREEMENT_DIALOG_FRAGMENT_TAG")
        }
    }
}
