/*
 * Handles navigation with an OrderFormRequest by building an IpoOrderFragment from the request and
 * showing it through NavigationHandler.showFragment.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class IpoOrdersNavigator : NavigationHandler<OrderFormRequest> {
    override fun getRequestType(): Class<OrderFormRequest> {
        return OrderFormRequest::class.java
    }

    override fun openTyped(activity: AppCompatActivity, request: OrderFormRequest) {
        val ipoOrderFragment = IpoOrderFragment()
        // The flag and text are set before the fragment is handed to showFragment, so they are in
        // place when createViewHolders reads them.
        ipoOrderFragment.secondaryVisible = request.isFromEdit
        ipoOrderFragment.symbol = request.balance

        NavigationHandler.showFragment(activity, ipoOrderFragment)
    }
}
