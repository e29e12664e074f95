/*
 * Handles ScreenRequest navigation actions. For a WATCHLIST request it passes the activity and a
 * PayloadItem naming the watchlist screen to finishWithEvent; other screen types are ignored.
 * getRequestType tells the base handler which action class it accepts.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

class ScreenNavigator(app: DXMarketApplication) : AbstractNavigationHandler<ScreenRequest>(app) {
    override fun openTyped(activity: AppCompatActivity, request: ScreenRequest) {
        if (request.screen == ScreenType.WATCHLIST) {
            finishWithEvent(activity, PayloadItem(this, GedikScreen.WATCHLIST))
        }
    }

    override fun getRequestType(): Class<ScreenRequest> {
        return ScreenRequest::class.java
    }
}
