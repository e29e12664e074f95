/*
 * Opens CancelOrderApprovalFragment for each CancelOrderRequest. It puts the request's order in
 * the arguments under "order", the key the fragment reads back.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class IpoCancelOrderNavigator : NavigationHandler<CancelOrderRequest> {
    override fun getRequestType(): Class<CancelOrderRequest> {
        return CancelOrderRequest::class.java
    }

    override fun openTyped(activity: AppCompatActivity, request: CancelOrderRequest) {
        CancelOrderApprovalFragment().apply {
            arguments = bundleOf("order" to request.getOrder())
        }.show(activity.supportFragmentManager, "")
    }

    companion object {

    }
}
