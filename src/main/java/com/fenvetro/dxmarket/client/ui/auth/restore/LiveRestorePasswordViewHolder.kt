/*
 * Binds the live restore-password form to a RestoreViewModel: phone, password, confirmation and
 * SMS code inputs, a LoadingButton to submit and a cancel button that navigates back. A click
 * validates the inputs and submits a RestorePasswordRequest with the normalized phone. The model's
 * loading flag drives the button spinner, and its error codes switch the form between entering
 * credentials and entering the SMS code.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator
import com.fenvetro.dxmarket.client.ui.misc.SpecialCharValidator
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.view.LoadingButton
import com.fenvetro.dxmobile.osmanli.R
import unnamed.BaseViewHolder
import unnamed.RestoreViewModel
import unnamed.TypedObserver

class LiveRestorePasswordViewHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<RestoreViewModel>(
        rootView,
        lifecycleOwner
    ) {

    /**
     * Fails fast with a RuntimeException when restore_button is missing or is not a LoadingButton;
     * the message names either the resource or the class that was found.
     */
    private val loadingButton: LoadingButton = rootView.findViewById<View>(R.id.restore_button).let { target ->
        when (target) {
            is LoadingButton -> target
            null -> throw RuntimeException(
                "View not found! " + rootView.context.resources.getResourceName(R.id.restore_button)
            )
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val phoneField = TextInputValidator(context, rootView, R.id.phone,
        FieldValidator.requiredValidator,
        FieldValidator.phoneValidator
    )
    private val passwordField = TextInputValidator(
        context, rootView,
        R.id.password,
        FieldValidator.requiredValidator,
        FieldValidator.passwordValidator,
        SpecialCharValidator.validator
    )
    /**
     * The matcher reads passwordField, so passwordField must be declared and built before this
     * field.
     */
    private val confirmField = TextInputValidator(context, rootView,
        R.id.confirm_password,
        FieldValidator.requiredValidator,
        FieldValidator.MatchesFieldValidator(
            passwordField
        )
    )
    private val codeField = TextInputValidator(
        context, rootView,
        R.id.sms_code,
        FieldValidator.requiredValidator
    )

    init {
        rootView.findViewById<Button>(R.id.cancel_button)
            .setOnClickListener { application.navigator.goBack() }
        loadingButton.setOnClickListener {
            // The non-short-circuit and runs all three validators, so every error shows at once.
            // codeField is not validated here.
            if (confirmField.validate() and passwordField.validate() and phoneField.validate()) {
                model.submit(
                    RestorePasswordRequest(
                        this,
                        com.fenvetro.dxmarket.client.auth.PhoneFormatter.normalize(phoneField.getText()),
                        passwordField.getText(),
                        if (codeField.getInputLayout().isVisible) {
                            codeField.getText()
                        } else {
                            ""
                        }
                    )
                )
            }
            // Runs on every click, whether or not validation passed.
            it.hideKeyboard()
        }
    }

    /**
     * Subscribes to loading and errorCode for lifecycleOwner, then puts the form in its starting
     * state, with the inputs enabled and the code field gone.
     */
    override fun onModelChanged() = with(model) {
        loading.observe(lifecycleOwner, TypedObserver<Boolean> {
            loadingButton.setLoading(it)
        })
        errorCode.observe(lifecycleOwner, TypedObserver<String> {
            // Error codes other than these two leave the form as it is.
            when (it) {
                "error_sign_up_phone_not_confirmed" -> {
                    // Phone not confirmed: the inputs are re-enabled, the code field is hidden and
                    // emptied, and the button reads send.
                    setCodeVisible(true)
                    codeField.getEditText().text.clear()
                    loadingButton.text.setText(R.string.send)
                }
                "error_need_sms_verification" -> {
                    // SMS verification needed: the inputs are locked and the code field is shown,
                    // so the next click sends the entered code.
                    setCodeVisible(false)
                    loadingButton.text.setText(R.string.confirm_code)
                }
            }
        })
        setCodeVisible(true)
    }

    // enables the input fields and shows the code field only when they are disabled
    private fun setCodeVisible(visible: Boolean) = with(visible) {
        // Inside with, this is the visible flag. True enables the three inputs and hides the code
        // layout, and false does the reverse.
        phoneField.setEnabled(this)
        passwordField.setEnabled(this)
        confirmField.setEnabled(this)
        codeField.getInputLayout().setVisibleOrGone(!this)

    }
}
