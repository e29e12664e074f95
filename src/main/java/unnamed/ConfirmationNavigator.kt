/*
 * Shows a popup for a ConfirmationRequest, with the title from a format resource, the title colour
 * from the theme and the request's message as the body. When the popup is dismissed and
 * shouldGoBack is set, it also navigates back.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler

class ConfirmationNavigator(
    app: DXMarketApplication
) : AbstractNavigationHandler<ConfirmationRequest>(app) {

    override fun getRequestType() = ConfirmationRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: ConfirmationRequest) {
        createPopup(
            context = activity,
            title = fromFormatResource(request.titleResId),
            titleColor = themeColor(request.titleColorResId),
            message = fromCharSequence(message = request.message),
            onDismiss = {
                if (request.shouldGoBack) {
                    // This runs only from onDismiss, so going back follows the popup closing
                    // rather than its opening.
                    app.createNavigation().goBack()
                }
            }
        ).show(activity.supportFragmentManager, "confirmation")
    }
}
