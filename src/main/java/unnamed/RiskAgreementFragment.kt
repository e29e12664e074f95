/*
 * Open risk agreement dialog that gives AgreementDialogFragment the risk layouts and title, and
 * that subclasses may extend.
 */
package unnamed

import android.view.View

open class RiskAgreementFragment : AgreementDialogFragment() {

    private val views = mutableMapOf<Int, View>()

    override fun getLayoutResId(landscape: Boolean): Int {
        return R.layout.dialog_risk_agreement
    }

    override fun getLayoutId(): Int {
        return R.layout.risk_agreement_content
    }

    override fun getTitle(): String {
        return getString(R.string.oe_risk_agreement_title)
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
