/*
 * View holder for the risk agreement item; it differs from AgreementButtonsViewHolder only in its
 * title string.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class RiskAgreementItem(view: View, lifecycleOwner: LifecycleOwner, formatter: FormattingApi) :
    AgreementButtonsViewHolder(view, lifecycleOwner, formatter) {

    override fun getTitle(): String {
        return getString(R.string.oe_risk_agreement_item)
    }
}
