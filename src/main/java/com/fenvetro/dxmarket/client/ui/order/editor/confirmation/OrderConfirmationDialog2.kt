/*
 * Shows an order confirmation dialog whose view model, built in onCreate, supplies both the title
 * content and the approve and cancel callbacks. onCreate creates and refreshes the model and wires
 * its listeners so that either button first runs the caller's approveAction or cancelAction and
 * then dismisses the dialog. configureDialog later reads the model to pick the title, so it
 * depends on onCreate having run first. Callers set approveAction, cancelAction and
 * dismissListener on the fragment; unset actions fall back to no-op objects.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.BaseDialogFragment
import unnamed.R
import unnamed.ViewHolderRegistry

open class OrderConfirmationDialog2 : BaseDialogFragment() {

    private val views = mutableMapOf<Int, View>()


    protected lateinit var model: OrderConfirmationViewModel
    var approveAction: () -> Unit = EmptyApproveAction::doNothing
    var cancelAction: () -> Unit = EmptyCancelAction::doNothing
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is keyed by this class's canonical name and then cast; if the registry returns
        // another type, the cast throws ClassCastException.
        model = ViewHolderRegistry.createViewModel(this,
                OrderConfirmationDialog2::class.java.canonicalName!!, isLandscape) as OrderConfirmationViewModel

        model.refresh()

        // The caller's action runs before dismiss() is requested, for cancel and approve alike.
        model.onCancelListener = {
            cancelAction.invoke()
            dismiss()
        }
        model.onApproveListener = {
            approveAction.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only cancelling by a touch outside is turned off here, so a stray tap beside the dialog
        // leaves it open.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun getLayoutResId(isLandscape: Boolean) = R.layout.order_confirmation_dialog

    override fun configureDialog(builder: AlertDialog.Builder) {
        val title = LayoutInflater.from(context)
                .inflate(R.layout.order_confirmation_title, FrameLayout(requireContext()), false) as TextView

        // In ISSUE mode the title names the side and is tinted in the buy or sell colour, and
        // description.value must be non-null here because `!!` throws otherwise. Other modes show
        // the generic title with the layout's own colour.
        if (model.mode == OrderConfirmationViewModel.ConfirmationMode.ISSUE) {
            title.text = getOperationTitle(model.description.value!!.side)
            title.setTextColor(getOperationColor (model.description.value!!.side))
        } else {
            title.text = getString(R.string.order_confirmation_title)
        }
        builder.setCustomTitle(title)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the base handling, so the external listener hears every dismissal,
        // including those started by the model's buttons.
        dismissListener?.onDismiss(dialog)
    }


    private object EmptyApproveAction {
        fun doNothing() = Unit
    }

    private object EmptyCancelAction {
        fun doNothing() = Unit
    }


    private fun getOperationTitle(operation: OrderConfirmationState.Side): String {
        return getString(if (operation == OrderConfirmationState.Side.BUY) R.string.order_buy_title else R.string.order_sell_title
        )
    }

    private fun getOperationColor(side: OrderConfirmationState.Side): Int {
        return ResourceUtils.getColor(context, if (side == OrderConfirmationState.Side.BUY) R.attr.buyColor else R.attr.sellColor)
    }

    override fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
