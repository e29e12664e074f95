/*
 * View holder for the sub-market settlement agreement item; it differs from
 * AgreementButtonsViewHolder only in its title string.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class SubMarketSettlementItem(view: View, lifecycleOwner: LifecycleOwner, private val formatter: FormattingApi) : AgreementButtonsViewHolder(
    view,
    lifecycleOwner,
    formatter
) {

    override fun getTitle(): String {
        return getString(R.string.oe_sub_market_settlement_item)
    }
}
