/*
 * Lists every item of the repository's multi-order in the approval sheet and wires its close and
 * confirm buttons. Confirm dismisses the sheet, runs the onConfirm callback that the navigator
 * attached, then clears the navigator's back stack.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository

class PublicApprovalListHolder(rootView: View, private val publicApprovalDialog: PublicApprovalDialog) :
    TypedViewHolder(rootView, publicApprovalDialog) {
    private val repository = application.dataComponent.get(IpoRepository::class.java)
    private val ordersView = rootView.findRequiredView<RecyclerView>(AppResources.id.orders_list)

    init {
        // Invokes the base model-change step once at construction, before the list is built.
        super.onModelChanged()

        // The order must be an IpoMultiOrder whose items are all OrderModel, otherwise the casts
        // throw while the holder is built.
        ordersView.adapter =
            IpoOrderAdapter((repository.ipoOrderModel.order as IpoMultiOrder).items.map { it as OrderModel })

        rootView.findViewById<Button>(AppResources.id.close_button).setOnClickListener(::onCloseClick)
        rootView.findViewById<Button>(AppResources.id.confirm_button).setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        publicApprovalDialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Dismissal precedes the callback, so the order is issued after the sheet starts closing,
        // and the back stack is cleared last.
        publicApprovalDialog.dismiss()
        publicApprovalDialog.onConfirm()
        application.navigator.clearBackStack()
    }
}

// Finds a view of the expected type and fails with a descriptive error on a missing or mistyped id.
private inline fun <reified T : View> View.findRequiredView(id: Int): T {
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
