package unnamed

import androidx.appcompat.app.AppCompatActivity

import com.fenvetro.dxmarket.client.navigation.Navigator

class IpoNavigator : Navigator<IpoDetailsRequest> {

    override val requestType: Class<IpoDetailsRequest>
        get() = IpoDetailsRequest::class.java

    /**
     * Every IPO details request opens a new IpoFragment; the request carries no data used here.
     */
    override fun navigate(activity: AppCompatActivity, request: IpoDetailsRequest) {
        Navigator.showFragment(activity, IpoFragment())
    }
}
