/*
 * Turns an OrderConfirmationRequest into a single ShowDialogCommand. The command shows an
 * OrderConfirmationDialogFragment under the ISSUE_ORDER_CONFIRMATION tag, with the request's
 * listener as its approve action.
 */
package unnamed

import android.os.Bundle
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.NavigationCommand
import com.fenvetro.dxmarket.client.navigation.OrderConfirmationRequest
import com.fenvetro.dxmarket.client.navigation.RequestOpener
import com.fenvetro.dxmarket.client.navigation.ShowDialogCommand
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel

class OrderConfirmationNavigator(
    private val app: DXMarketApplication
) : RequestOpener<OrderConfirmationRequest> {

    override fun toCommandsTyped(request: OrderConfirmationRequest): Array<NavigationCommand> {
        return arrayOf(
            ShowDialogCommand(
                OrderConfirmationDialogFragment().also { fragment ->
                    fragment.approveAction = request.listener
                    // The mode is written to the OrderConfirmationViewModel from the application's
                    // provider while the command is built, which is before the dialog is shown.
                    app.getViewModelProvider().get(OrderConfirmationViewModel::class.java)
                        .mode = request.mode
                    val bundle = Bundle()
                    // The arguments also keep the mode, as its string form, under the MODE key.
                    bundle.putString("MODE", request.mode.toString())
                    fragment.arguments = bundle
                }, "ISSUE_ORDER_CONFIRMATION"
            )
        )
    }

    override fun getRequestType(): Class<OrderConfirmationRequest> {
        return OrderConfirmationRequest::class.java
    }
}
