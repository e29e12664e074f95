/*
 * View model that starts navigation from a market screen. Each call creates a new navigation
 * object from the application, then navigates either to a BuyDataNavigation built from an
 * instrument type and depth period, or to registration with the REGISTRATION screen.
 */
package unnamed

import android.app.Application
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType

class MarketNavigationViewModel(application: Application) : ScreenModel(application) {

    fun openMarketDepth(period: DepthPeriod, type: InstrumentType) {
        val navigation = app.createNavigation()
        navigation.navigate(BuyDataNavigation(type, period))
    }

    fun openRegistration() {
        val navigation = app.createNavigation()
        navigation.navigate(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

}
