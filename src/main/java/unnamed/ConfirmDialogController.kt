/*
 * Binds the confirm button in a confirmation dialog's view so that a click dismisses the dialog
 * passed to the constructor.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner

class ConfirmDialogController(view: View, lifecycleOwner: LifecycleOwner, dialog: ConfirmationDialog) : TypedViewHolder(view,
        lifecycleOwner) {

    init {
        // The layout must contain confirmButton; if it doesn't, the lookup yields null and this
        // call throws.
        view.findViewById<Button>(AppResources.id.confirmButton).setOnClickListener { dismissDialog(dialog, it) }
    }

    private fun dismissDialog(dialog: ConfirmationDialog, view: View) {
        dialog.dismiss()
    }
}
