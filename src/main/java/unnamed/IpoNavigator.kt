/*
 * Handles IpoDetailsRequest navigation by showing a new IpoFragment. The request's contents are
 * not read.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class IpoNavigator : NavigationHandler<IpoDetailsRequest> {

    override fun getRequestType(): Class<IpoDetailsRequest> = IpoDetailsRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: IpoDetailsRequest) {
        NavigationHandler.showFragment(activity, IpoFragment())
    }
}
