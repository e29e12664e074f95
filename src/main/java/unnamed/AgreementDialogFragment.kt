/*
 * Base dialog for agreement prompts. onCreate gets an OrderEditorAgreementViewModel from
 * ViewHolderRegistry and wires its callbacks so that each one first dismisses and then runs the
 * caller's optional approveAction or cancelAction. configureDialog uses a subclass layout as the
 * custom title.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

abstract class AgreementDialogFragment : BaseDialogFragment() {

    private lateinit var model: OrderEditorAgreementViewModel

    var approveAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    override fun configureDialog(builder: AlertDialog.Builder) {
        // The temporary FrameLayout only supplies layout parameters, and false keeps the header
        // detached so the builder can own it. The layout's root must be a TextView or the cast
        // throws.
        val header = LayoutInflater.from(context).inflate(
                getLayoutId(),
                FrameLayout(requireContext()),
                false) as TextView
        header.text = getTitle()
        builder.setCustomTitle(header)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewHolderRegistry.createViewModel(
                this,
                AgreementDialogFragment::class.java.canonicalName!!,
                isLandscape) as OrderEditorAgreementViewModel
        // When approveAction is null, the click only dismisses the dialog.
        model.approveAction = {
            dismiss()
            approveAction?.invoke()
        }
        model.cancelAction = {
            dismiss()
            cancelAction?.invoke()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside the dialog do not cancel it.
            setCanceledOnTouchOutside(false)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun getTitle(): String
}
