package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.FragmentNavigator

/**
 * Implementation of the navigator for `Gross Settlement Agreement` view.
 */
class GrossSettlementAgreementNavigator : FragmentNavigator<GrossSettlementAgreementRequest> {

    override fun getRequestClass() = GrossSettlementAgreementRequest::class.java

    override fun showFragment(activity: AppCompatActivity, request: GrossSettlementAgreementRequest) {
        // The tag check stops a second dialog from stacking when the request repeats. In that case
        // the new listeners are dropped.
        if (activity.supportFragmentManager.findFragmentByTag("GROSS_SETTLEMENT_AGREEMENT_DIALOG_FRAGMENT_TAG") == null) {
            val fragment = GrossSettlementAgreementDialog().apply {
                approveAction = request.approveListener
                cancelAction = request.cancelListener
            }
            fragment.show(activity.supportFragmentManager, "GROSS_SETTLEMENT_AGREEMENT_DIALOG_FRAGMENT_TAG")
        }
    }
}
