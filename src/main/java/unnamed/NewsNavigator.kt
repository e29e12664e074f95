package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

/**
 * Handles NewsScreenRequest by closing the activity with an event that carries the NEWS screen id.
 */
class NewsNavigator(app: DXMarketApplication) : AbstractNavigationHandler<NewsScreenRequest>(app) {

    override fun getRequestType() = NewsScreenRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: NewsScreenRequest) {
        finishWithEvent(activity, IndexedEvent(this, GedikScreen.NEWS.code))
    }
}
