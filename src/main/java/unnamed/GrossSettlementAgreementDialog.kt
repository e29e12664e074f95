package unnamed

/**
 * Dialog, software representation of Gross Settlement Agreement view.
 */
open class GrossSettlementAgreementDialog : AgreementDialogFragment() {

    override fun getLayoutResId(landscape: Boolean) = R.layout.dialog_agreement

    /**
     * The root of this layout must be a TextView, because configureDialog casts it.
     */
    override fun getLayoutId() = R.layout.dialog_agreement_title

    override fun getTitle(): String = getString(R.string.oe_gross_settlement)
}
