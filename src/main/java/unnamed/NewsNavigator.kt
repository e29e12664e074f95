package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

/**
 * Handles NewsRequest2 by closing the activity with an event that carries the NEWS screen id.
 */
class NewsNavigator(app: DXMarketApplication) : AbstractNavigationHandler<NewsRequest2>(app) {

    override fun getRequestType() = NewsRequest2::class.java

    override fun openTyped(activity: AppCompatActivity, request: NewsRequest2) {
        finishWithEvent(activity, IndexedEvent(this, GedikScreen.NEWS.code))
    }
}
