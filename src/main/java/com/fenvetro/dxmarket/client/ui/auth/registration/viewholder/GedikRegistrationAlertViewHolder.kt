/*
 * Shows a one-button registration alert when this view holder receives the show-dialog tag as an
 * update. It keeps a reference to the dialog while it is open and posts a dialog-closed event
 * through the observer registry when the dialog is dismissed.
 */
package com.fenvetro.dxmarket.client.ui.auth.registration.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import unnamed.AppResources
import unnamed.DialogClosedEvent
import unnamed.Listener

class GedikRegistrationAlertViewHolder(context: Context, view: View,
                                listener: Listener) :
        SimpleViewHolder(context, view, listener) {

    private var dialog: AlertDialog? = null

    override fun convertUpdate(update: Any?): Any? {
        // The tag is the receiver of equals, so a null update simply fails the check. The update
        // is passed to the superclass whether or not a dialog was shown.
        if (SHOW_DIALOG_TAG.equals(update)) {
            val dialog: AlertDialog = AlertDialog.Builder(context)
                    .setTitle(AppResources.string.registration_alert_title)
                    .setMessage(AppResources.string.registration_alert_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .create()

            dialog.setOnDismissListener {
                // The field is cleared before the event is posted, so the reference exists only
                // while the dialog is on screen. The event carries this dialog and true.
                this.dialog = null
                observerRegistry.post(DialogClosedEvent(dialog, true))
            }

            this.dialog = dialog
            dialog.show()
        }
        return super.convertUpdate(update)
    }

    companion object {
        @JvmField
        val SHOW_DIALOG_TAG = "SHOW_DIALOG_" + GedikRegistrationAlertViewHolder::class.java.canonicalName
    }
}
