/*
 * Supplies per-user portfolio preferences from the regular store, each with a fixed default: the
 * last custody broker name and code, the favourite screen id, and the last analysis and tradable
 * instruments. The notifications position defaults to BOTTOM.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

class PortfolioPreferences(
    private val app: DXMarketApplication,
    user: String
) : UserPreferences(app, user) {

    private val lastCustodyBrokerName = ".key_last_custody_broker_name"
    private val lastCustodyBrokerCode = ".key_last_custody_broker_code"

    override fun lastCustodyBrokerName() = StringPreference(regularPrefs, buildKey(lastCustodyBrokerName), "SAMPLEBROKER")
    override fun lastCustodyBrokerCode() = StringPreference(regularPrefs, buildKey(lastCustodyBrokerCode), "BIOMD")
    override fun favouriteScreenId() = IntPreference(regularPrefs, buildKey(".key_favourite_screen_id"), defaultScreen.code)
    override fun lastAnalysisInstrument() = StringPreference(regularPrefs, buildKey(".last_analysis_instrument"), "EREGL:TR")
    override fun lastTradableInstrument() = StringPreference(regularPrefs, buildKey(".last_tradable_instrument"), "EREGL:TR")
    /**
     * Notifications show at the BOTTOM until the user picks a position.
     */
    override fun defaultNotificationsPosition(): Int = SnackbarPosition.BOTTOM.id

    /**
     * This is read only when favouriteScreenId runs, not at declaration. A call made during the
     * UserPreferences constructor would find it still unset.
     */
    private val defaultScreen = GedikScreen.MY_PORTFOLIO
}
