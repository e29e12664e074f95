/*
 * Binds the form's two text fields to whatever model the holder has now and hands that model's
 * pending agreements to the agreement model, redoing both on every model change.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout

/**
 * The login form: the login and password fields are bound to the model's inputs, and the
 * agreements the server asks for at login go to the agreement model, which shows the current one.
 */
class OsmanLoginFormHolder(rootView: View, private val agreementModel: AgreementModel, lifecycleOwner: LifecycleOwner) :
    OsmanLoginBaseViewHolder(rootView, lifecycleOwner) {

    /**
     * Both layouts are looked up once, when the holder is built, so the root view must already
     * hold these ids.
     */
    private val loginLayout: TextInputLayout = rootView.findViewById(R.id.login_input)
    private val passwordLayout: TextInputLayout = rootView.findViewById(R.id.password_input)

    override fun onModelChanged() {
        super.onModelChanged()
        TextInputBinder.bind(loginLayout, model.loginInput)
        TextInputBinder.bind(passwordLayout, model.passwordInput)
        agreementModel.pendingAgreements.value = model.pendingAgreements
    }
}
