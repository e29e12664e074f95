/*
 * Handles a RecommendationsRequest by calling finishWithEvent with an IndexedEvent that carries
 * the RECOMMENDATIONS screen code. The request has no data, and none is read.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen

class RecommendationsNavigator(app: DXMarketApplication) : AbstractNavigationHandler<RecommendationsRequest>(app) {

    override fun getRequestType() = RecommendationsRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: RecommendationsRequest) {
        finishWithEvent(activity, IndexedEvent(this, GedikScreen.RECOMMENDATIONS.code))
    }
}
