/*
 * Handles IpoIssueRequest navigation by showing a new IpoDialogFragment, passing it the request's
 * issueOrder callback as confirmAction and its fromEdit flag.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class IpoSubscriptionNavigator : NavigationHandler<IpoIssueRequest> {
    override fun getRequestType() = IpoIssueRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: IpoIssueRequest) {
        IpoDialogFragment().apply {
            this.confirmAction = request.issueOrder
            this.fromEdit = request.fromEdit
        }.show(activity.supportFragmentManager, "")
    }
}
