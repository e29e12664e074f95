/*
 * Shows a two-button alert asking the user to register, using a message resource taken from the
 * fragment arguments. Confirming runs the optional callback and then routes to the registration
 * auth screen through the application's navigation; cancel just dismisses. While the dialog
 * exists, a private lock object is registered with the application as active, and onDismiss
 * removes it again.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import unnamed.AppResources.R_strings

class RegistrationPromptDialog : AppCompatDialogFragment() {

    private var onConfirm: (() -> Unit)? = null
    /**
     * Serves only as an identity token. The add in onCreateDialog and the remove in onDismiss must
     * stay paired.
     */
    private val lock = Any()

    companion object

    fun setOnConfirmListener(listener: (() -> Unit)?) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or a missing key both yield 0.
        val messageRes = arguments?.getInt("KEY_MESSAGE_RES") ?: 0
        val app = activity?.application as DXMarketApplication
        app.addActiveObject(lock)
        return AlertDialog.Builder(requireActivity())
            .setTitle(R_strings.registration_prompt_title)
            .setMessage(messageRes)
            .setPositiveButton(R_strings.registration_prompt_positive) { dialog, which ->
                onConfirm?.invoke()
                // Runs after the callback, so the listener sees the confirmation before navigation
                // starts.
                navigateToRegistration()
            }
            .setNegativeButton(R_strings.cancel) { dialog, which -> dismiss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val app = activity?.application as DXMarketApplication
        app.removeActiveObject(lock)
    }

    private fun navigateToRegistration() {
        val app = activity?.application
        if (app is DXMarketApplication) {
            app.createNavigation()?.route(RegistrationNavigation(AuthScreen.REGISTRATION))
        }
    }
}
