/*
 * Navigation handler for IpoOrderRequest: getRequestType names the type it serves, and openTyped
 * shows a new IpoBidTypeFragment in the given activity.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class IpoBidTypeNavigator : NavigationHandler<IpoOrderRequest> {
    /**
     * Lets the navigation layer route IpoOrderRequest actions to this navigator.
     */
    override fun getRequestType() = IpoOrderRequest::class.java
    override fun openTyped(activity: AppCompatActivity, request: IpoOrderRequest) {
        // The request carries no data, so every request opens a fresh fragment.
        NavigationHandler.showFragment(activity, IpoBidTypeFragment())
    }
}
