/*
 * Tracks which agreements the user has accepted, and exposes two fixed agreements plus a current
 * one built from an observed element list. Acceptance is kept in one map keyed by AgreementData:
 * views read it through isAccepted, write it through setAccepted and wipe it through
 * clearAcceptances. ensureAccepted checks only the current agreement, and when that one is not
 * accepted it fires the tracker so observers refresh.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.UrlNavigationAction
import com.fenvetro.mobtr.api.ElementList

class AgreementModel(private val app: DXMarketApplication) {
    val tracker = TriggerLiveData()
    /**
     * An AgreementData with no entry here counts as not accepted.
     */
    private val acceptanceMap = HashMap<AgreementData, Boolean>()
    /**
     * submit() runs on the cache as soon as the model is built, before any of the links below
     * receive the cache.
     */
    private val userInfoManager: UserInfoCache =
        UserInfoCache.getInstance(app.serviceLocator).apply { submit() }
    val communicationAgreement = AgreementData(
        R.string.agreement_custom,
        arrayOf(
            UserInfoAgreementLink(
                R.string.terms_and_conditions_of_communication,
                ".communication_allowance_url",
                userInfoManager,
                R.string.terms_and_conditions_of_communication
            ),
            UserInfoAgreementLink(
                R.string.product_specific_end_user_links,
                ".end_user_agreements_url",
                userInfoManager,
                R.string.product_specific_end_user_links
            )
        )
    )
    val privacyAgreement = AgreementData(
        R.string.compliance_policy,
        arrayOf(
            UserInfoAgreementLink(
                R.string.documents_privacy_policy,
                ".privacy_policy_url",
                userInfoManager,
                R.string.documents_privacy_policy
            ),
            UserInfoAgreementLink(
                R.string.documents_protection_law,
                ".protection_law_url",
                userInfoManager,
                R.string.documents_protection_law
            )
        )
    )

    val pendingAgreements = MutableLiveData<LiveData<ElementList>>()
    /**
     * Yields null when the list is empty or its last element is not an AgreementTO; otherwise it
     * yields one agreement with a single URL link taken from that element.
     */
    val currentAgreement = pendingAgreements.flatten().map { list: ElementList ->
        (list.lastOrNull() as? AgreementTO)?.let {
            AgreementData(
                R.string.agreement,
                arrayOf(
                    UrlAgreementLink(
                        R.string.country_agreement,
                        it.url,
                        R.string.details
                    )
                )
            )
        }
    }

    fun isAccepted(data: AgreementData) = acceptanceMap[data] ?: false

    fun clearAcceptances() = acceptanceMap.clear()

    fun setAccepted(data: AgreementData, accepted: Boolean) {
        acceptanceMap[data] = accepted
    }

    /**
     * Links whose resolved URL is empty are ignored rather than opened.
     */
    fun openLink(context: Context, link: AgreementLink) {
        val url = link.resolveUrl(context)
        if (url.isNotEmpty()) {
            app.navigator.navigate(UrlNavigationAction(url, link.screenTitle))
        }
    }

    /**
     * Covers only the two fixed agreements, not currentAgreement.
     */
    fun areAllAccepted() = isAccepted(communicationAgreement) &&
            isAccepted(privacyAgreement)

    /**
     * When there is no current agreement it counts as accepted, so ensureAccepted passes.
     */
    private fun isCurrentAccepted(): Boolean =
        currentAgreement.value?.let { isAccepted(it) } ?: true

    /**
     * AgreementViewHolder observes the tracker, so a false result also makes it recolor its links
     * and resync its switch.
     */
    fun ensureAccepted(): Boolean {
        if (!isCurrentAccepted()) {
            tracker.fire()
            return false
        }
        return true
    }
}
