/*
 * Wires the login footer. The register link's text is picked from isRealAccountMode at
 * construction, tapping that link navigates with a RegistrationRequest, and tapping the reset link
 * calls resetPassword on the holder's model.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.navigation.RegistrationRequest
import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmarket.client.util.isRealAccountMode

class FooterLinksBinder(fragment: BaseFragment, folder : View, viewLifecycleOwner: LifecycleOwner) :
        OsmanLoginBaseViewHolder(folder, viewLifecycleOwner) {
    private val registerLink: TextView = folder.findViewById(R.id.registerLink)

    init {
        // The text is chosen only once here, so a later change of account mode does not update the
        // link until the holder is rebuilt.
        if (isRealAccountMode(context)) registerLink.setText(getString3(R.string.om_txt_login_request_demo_account))
        else  registerLink.setText(getString3(R.string.om_txt_login_request_real_account))

        registerLink.setOnClickListener {
            onSignUpClicked(this,it)
        }

        folder.findViewById<TextView>(R.id.resetLink).setOnClickListener {
            onResetClicked(this, it)
        }
    }

    private fun onSignUpClicked(holder: FooterLinksBinder, view: View) {
        holder.application.navigator.navigate(RegistrationRequest())
    }

    private fun onResetClicked(holder: FooterLinksBinder, view: View) {
        holder.model.resetPassword()
    }
}
