/*
 * Runs the sign-up form: nine validated text inputs, a sign-in button that navigates to login, and
 * a loading button that submits. On submit it trims several fields and stops until the model
 * reports the agreements accepted. It then validates the fields and passes their values to the
 * model's signUp. The model's loading state drives the button's spinner. Its error codes switch
 * the form between normal mode and SMS verification mode, where the inputs are locked and the SMS
 * field is shown.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator
import com.fenvetro.dxmarket.client.ui.misc.SpecialCharValidator
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator
import com.fenvetro.dxmarket.client.util.ViewUtils
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.util.extensions.showKeyboard
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import com.fenvetro.dxmarket.client.view.LoadingButton

class SignUpFormViewHolder(
    fragment: BaseFragment,
    rootView: View,
    lifecycleOwner: LifecycleOwner
) :
    LiveDataViewHolder<OsmanDemoLoginViewModel>(rootView, lifecycleOwner) {

    /**
     * The scroll view is looked up in the hosting activity, not in rootView, and is null when the
     * fragment has no activity, in which case the delayed keyboard step is skipped.
     */
    private val scrollView = fragment.activity?.findViewById<ScrollView>(R.id.main_scroll_view)
    private val loadingButton = rootView.findViewById<LoadingButton>(R.id.btn_sign_up)

    private val nameField =
        TextInputValidator(context, rootView, R.id.et_name, FieldValidator.requiredValidator)
    private val surnameField =
        TextInputValidator(context, rootView, R.id.et_surname, FieldValidator.requiredValidator)
    private val emailField = TextInputValidator(
        context,
        rootView,
        R.id.et_email,
        FieldValidator.requiredValidator,
        FieldValidator.emailValidator
    )
    private val phoneField = TextInputValidator(
        context,
        rootView,
        R.id.et_phone,
        FieldValidator.requiredValidator,
        FieldValidator.phoneValidator
    )
    private val addressField =
        TextInputValidator(context, rootView, R.id.et_address, FieldValidator.requiredValidator)
    private val cityField =
        TextInputValidator(context, rootView, R.id.et_city, FieldValidator.requiredValidator)
    private val passwordField = TextInputValidator(
        context,
        rootView,
        R.id.et_password,
        FieldValidator.requiredValidator,
        FieldValidator.passwordValidator,
        SpecialCharValidator.validator
    )
    /**
     * This field's match check references passwordField, so passwordField must be declared before
     * it.
     */
    private val passwordRepeatField = TextInputValidator(
        context,
        rootView,
        R.id.et_password_repeat,
        FieldValidator.requiredValidator,
        FieldValidator.MatchesFieldValidator(passwordField)
    )
    /**
     * The SMS field is left out of submit validation, and its text is only sent while its layout
     * is visible.
     */
    private val smsCodeField =
        TextInputValidator(context, rootView, R.id.et_sms_code, FieldValidator.requiredValidator)

    init {
        rootView.findViewById<Button>(R.id.btn_sign_in).setOnClickListener(::onNavigateClick)
        loadingButton.setOnClickListener { onSubmitClick(loadingButton, it) }

        val modelData = modelLiveData

        // The model's loading-state LiveData is flattened and gated on the button's started state
        // before it reaches the binder.
        modelData
            .map(LoadingStateSelector)
            .flatten()
            .switchOn(loadingButton.lifecycleOf().startedState)
            .observeForever(LoadingButtonBinder<Boolean>(loadingButton))

        // Error codes are observed with the holder's lifecycle owner and routed to onErrorCode.
        modelData
            .map(ErrorMessageSelector)
            .flatten()
            .observe(lifecycleOwner, NonNullObserver<String> { onErrorCode(it) })

        // The form starts in normal mode: inputs are enabled and the SMS field is hidden.
        setFieldsEnabled(true)
    }

    private object LoadingStateSelector :
        Function1<OsmanDemoLoginViewModel, LiveData<Boolean>> {
        override fun invoke(model: OsmanDemoLoginViewModel): LiveData<Boolean> = model.getLoadingState()
    }

    private object ErrorMessageSelector :
        Function1<OsmanDemoLoginViewModel, LiveData<String>> {
        override fun invoke(model: OsmanDemoLoginViewModel): LiveData<String> = model.errorCode
    }

    private class LoadingButtonBinder<T>(private val button: LoadingButton) :
        Observer<T> {
        override fun onChanged(value: T) {
            // The binder is generic in T, so the value is cast to Boolean before the button's
            // loading state is set.
            val loading = value.cast<Boolean>()
            button.setLoading(loading)
        }
    }

    private fun onNavigateClick(view: View) {
        application.navigator.navigate(RegistrationNavigation(AuthScreen.LOGIN))
    }

    private fun onSubmitClick(view: LoadingButton, view1: View) {
        view.hideKeyboard()

        // Trimmed text is written back before validation, so both the validators and the submitted
        // values see trimmed input. Phone and password fields are left as typed.
        emailField.editText?.setText(emailField.trimmedText)
        cityField.editText?.setText(cityField.trimmedText)
        addressField.editText?.setText(addressField.trimmedText)
        nameField.editText?.setText(nameField.trimmedText)
        surnameField.editText?.setText(surnameField.trimmedText)

        val model = this.model
        // If the agreements are not accepted, no field is validated. The user gets the error
        // message and the agreement screen is opened.
        if (!model.isAgreementAccepted) {
            application.configStore.showFormattedMessage(R.string.agreements_dialog_error_message)
            model.openAgreement()
        } else {
            var valid = true
            // The non-short-circuit and runs every validate call, so all invalid fields show their
            // errors in one pass; && would stop at the first failure.
            valid = cityField.validate() and valid
            valid = addressField.validate() and valid
            valid = phoneField.validate() and valid
            valid = passwordRepeatField.validate() and valid
            valid = passwordField.validate() and valid
            valid = emailField.validate() and valid
            valid = surnameField.validate() and valid
            valid = nameField.validate() and valid
            if (valid) {
                val name = nameField.text
                val surname = surnameField.text
                val email = emailField.text
                val phone = phoneField.text
                val address = addressField.text
                val city = cityField.text
                val password = passwordField.text
                // The code is sent only in SMS verification mode, where setFieldsEnabled(false)
                // made its layout visible; otherwise it is null.
                val smsCode = if (smsCodeField.inputLayout.visibility == View.VISIBLE) {
                    smsCodeField.text
                } else {
                    null
                }
                model.signUp(
                    InternalRegistrationData(
                        name,
                        surname,
                        email,
                        phone,
                        address,
                        city,
                        password,
                        smsCode
                    )
                )
            }
        }
    }

    /**
     * Codes other than the two matched below are ignored here.
     */
    private fun onErrorCode(code: String) {
        when (code) {
            "error_need_sms_verification" -> {
                setFieldsEnabled(false)
                loadingButton.text.setText(R.string.sms_verification_sent_message)
            }
            "error_sign_up_phone_not_confirmed" -> {
                setFieldsEnabled(true)
                smsCodeField.editText.text.clear()
                loadingButton.text.setText(R.string.sms_verification_flow_message)
                phoneField.editText.requestFocus()
            }
        }
    }

    private fun setFieldsEnabled(enabled: Boolean) {
        nameField.setEnabled(enabled)
        surnameField.setEnabled(enabled)
        emailField.setEnabled(enabled)
        phoneField.setEnabled(enabled)
        passwordField.setEnabled(enabled)
        addressField.setEnabled(enabled)
        cityField.setEnabled(enabled)
        passwordRepeatField.setEnabled(enabled)
        // The SMS field's visibility is always the inverse of enabled.
        ViewUtils.setVisibleState(smsCodeField.inputLayout, !enabled)

        // The keyboard is scheduled only when the SMS field actually takes focus, and it opens 150
        // ms later through a post on the scroll view.
        if (!enabled && smsCodeField.editText.requestFocus()) {
            scrollView?.postDelayed({ scrollToSmsField() }, 150)
        }
    }

    private fun scrollToSmsField() {
        // Shows the keyboard for the sms code field once it is visible.
        smsCodeField.editText.showKeyboard()
    }
}
