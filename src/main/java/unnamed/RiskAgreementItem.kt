package unnamed

/**
 * Only the title is overridden. The base class receives null for the view, the owner and the
 * formatter.
 */
class RiskAgreementItem protected constructor() :
    AgreementButtonsViewHolder(null, null, null) {

    override fun getTitle(): String {
        return getString(R.string.oe_risk_agreement_item)
    }
}
