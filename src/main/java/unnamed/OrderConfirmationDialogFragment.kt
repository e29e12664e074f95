/*
 * Confirmation dialog with its own title header, an inflated TextView coloured from a theme
 * attribute. The header reads the issue title when the model is in ISSUE mode and the confirmation
 * title otherwise. The body layout is order_confirmation_dialog.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationDialog2
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel
import com.fenvetro.dxmarket.client.util.ResourceUtils

class OrderConfirmationDialogFragment : OrderConfirmationDialog2() {

    override fun configureDialog(builder: AlertDialog.Builder) {
        // The FrameLayout only provides layout parameters, and the inflated root must be a
        // TextView.
        val header = LayoutInflater.from(context).inflate(
            R.layout.order_confirmation_title,
            FrameLayout(requireContext()),
            false
        ) as TextView
        header.setTextColor(ResourceUtils.getColor(context, R.attr.order_confirmation_header_color))
        // Any mode other than ISSUE falls through to order_confirmation_title.
        if (model.mode == OrderConfirmationViewModel.ConfirmationMode.ISSUE) {
            header.text = getString(R.string.order_issue_title)
        } else {
            header.text = getString(R.string.order_confirmation_title)
        }
        builder.setCustomTitle(header)
    }

    override fun getLayoutResId(landscape: Boolean): Int = R.layout.order_confirmation_dialog
}
