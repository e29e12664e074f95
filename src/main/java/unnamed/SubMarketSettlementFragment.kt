/*
 * Sub-market settlement agreement dialog that gives AgreementDialogFragment the shared settlement
 * layouts and its own title.
 */
package unnamed

import android.view.View

class SubMarketSettlementFragment : AgreementDialogFragment() {

    private val views = mutableMapOf<Int, View>()

    override fun getLayoutResId(landscape: Boolean): Int {
        return R.layout.dialog_settlement_agreement
    }

    override fun getLayoutId(): Int {
        return R.layout.settlement_agreement_content
    }

    override fun getTitle(): String {
        return getString(R.string.oe_sub_market_settlement)
    }

    override fun clearViews() {
        views.clear()
    }

    /**
     * The views map is emptied only after the superclass has finished its own view teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
