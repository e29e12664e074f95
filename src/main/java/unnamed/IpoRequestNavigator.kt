/*
 * Handles InstrumentNavigation requests by showing a new IpoRequestEditFragment.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

/** Opens the bid screen for the bid type chosen on IpoBidTypeFragment. */
class IpoRequestNavigator : NavigationHandler<InstrumentNavigation> {
    override fun getRequestType() = InstrumentNavigation::class.java

    /**
     * The request's instrument becomes the bid type, set before the fragment is shown.
     */
    override fun openTyped(activity: AppCompatActivity, request: InstrumentNavigation) =
        NavigationHandler.showFragment(activity, IpoRequestEditFragment().apply { bidType = request.instrument })
}
