package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.Navigator

class IpoNavigator2 : Navigator<IpoOrderRequest> {
    /**
     * Lets the navigation layer route IpoOrderRequest actions to this navigator.
     */
    override fun requestType() = IpoOrderRequest::class.java
    override fun open(activity: AppCompatActivity, request: IpoOrderRequest) {
        // The request carries no data, so every request opens a fresh fragment.
        Navigator.fragmentNavigator.openFragment(activity, IpoOrderFragment2())
    }
}
