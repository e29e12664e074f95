/*
 * Handles a MarketsRequest by calling finishWithEvent with an IndexedEvent that carries the
 * MARKETS screen code. Nothing is read from the request itself.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

class MarketsNavigator(app: DXMarketApplication) : AbstractNavigationHandler<MarketsRequest>(app) {

    override fun getRequestType() = MarketsRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: MarketsRequest) {
        finishWithEvent(activity, IndexedEvent(this, GedikScreen.MARKETS.code))
    }
}
