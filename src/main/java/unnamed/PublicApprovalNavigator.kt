/*
 * Opens the public approval sheet for a PublicApprovalRequest and hands the request's issueOrder
 * callback to the dialog as onConfirm, so that confirming issues the order.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class PublicApprovalNavigator : NavigationHandler<PublicApprovalRequest> {
    override fun openTyped(
        activity: AppCompatActivity,
        request: PublicApprovalRequest
    ) {
        val dialog = PublicApprovalDialog()
        dialog.onConfirm = request.issueOrder
        dialog.show(activity.supportFragmentManager, "")
    }

    override fun getRequestType(): Class<PublicApprovalRequest> = PublicApprovalRequest::class.java
}
