/*
 * Fills the approval sheet for one IPO order from the repository and wires its close and confirm
 * buttons. The order is chosen once at construction. A plain OrderModel is used as is. For a
 * multi-order, the holder takes the position the user selected when the dialog came from edit, and
 * the last item otherwise. Confirm depends on the bid type: multiple-price bids dismiss and close
 * the whole IPO flow, while other types run the dialog's confirm action before dismissing.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import com.fenvetro.dxmarket.client.ui.ipo.IpoRepository
import com.fenvetro.dxmarket.client.ui.ipo.ipoFlow
import com.fenvetro.dxmarket.client.ui.ipo.IpoTypeFormatter

class PublicApprovalDetailHolder(view: View, private val publicApprovalDialog: IpoDialogFragment) :
    TypedViewHolder(view, publicApprovalDialog) {
    private val repository = application.dataComponent.get(IpoRepository::class.java)
    private val nameView: AppCompatTextView = rootView.findRequiredView(AppResources.id.name_text)
    private val priceView: AppCompatTextView = rootView.findRequiredView(AppResources.id.price_text)
    private val quantityView: AppCompatTextView = rootView.findRequiredView(AppResources.id.quantity_text)
    private val statusView: AppCompatTextView = rootView.findRequiredView(AppResources.id.status_text)
    private val dateView: AppCompatTextView = rootView.findRequiredView(AppResources.id.date_text)

    /**
     * Example: with 3 items and fromEdit not true, count - 1 = 2 picks the last item. Because
     * fromEdit is compared with == true, a null value takes the last item too. Any order that is
     * neither type fails the cast.
     */
    private val order = repository.ipoOrderModel.order.let {
        if (it is OrderModel) it else (it as IpoMultiOrder).getItem(
            if (publicApprovalDialog.fromEdit == true) repository.selectedOrderPosition else it.count - 1
        )
    }

    init {
        nameView.text = order.primaryValue
        dateView.text = order.tertiaryFormatted
        quantityView.text = order.session
        // A null xScale leaves the price text null, which shows as empty.
        priceView.text = repository.ipoOrderModel.settings.xScale?.let {
            paymentTypeString(context, it)
        }
        // A missing bid type falls back to the UNDEFINED title.
        statusView.text = IpoTypeFormatter.getTypeTitle(
            repository.ipoOrderModel.bidType ?: IPOBidTypeEnum.UNDEFINED,
            context
        )

        rootView.findViewById<Button>(AppResources.id.close_button).setOnClickListener(::onCloseClick)
        rootView.findViewById<Button>(AppResources.id.confirm_button).setOnClickListener(::onConfirmClick)
    }


    private fun onCloseClick(view: View) {
        publicApprovalDialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Multiple-price bids skip confirmAction entirely and end the flow instead.
        if (repository.ipoOrderModel.bidType == IPOBidTypeEnum.MULTIPLE_PRICE) {
            publicApprovalDialog.dismiss()
            application.ipoFlow.close()
        } else {
            // The action runs while the dialog is still shown and is dismissed only afterwards.
            publicApprovalDialog.confirmAction()
            publicApprovalDialog.dismiss()
        }
    }
}

// Finds a view of the expected type and fails with a descriptive error on a missing or mistyped id.
private inline fun <reified T : View> View.findRequiredView(id: Int): T {
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    // Reached only when nothing has this id, since a found view of the wrong type falls through to
    // the last throw.
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
