/*
 * Each method hands one navigation object to the application's navigator, which opens the screen;
 * nothing else is kept or checked.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType

/**
 * Opens the screens that lift a data restriction: buying a data subscription, or registering
 * when the user is not authorized.
 */
class SubscriptionNavigator(private val app: DXMarketApplication) {

    /**
     * The navigation object takes the instrument type first and the depth period second, the
     * reverse of this method's parameter order.
     */
    fun openSubscription(period: DepthPeriod, type: InstrumentType) {
        app.navigator.navigate(BuyDataNavigation(type, period))
    }

    fun openAuthorization() {
        app.navigator.navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }
}
