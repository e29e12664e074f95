/*
 * Drives an external sign-up form with name, surname, email and phone inputs, each wrapped in a
 * TextInputValidator with its own validators. The submit button is looked up in init and calls
 * submitForm. submitForm trims every field, validates all four, and only when each one passes
 * builds a SignUpTO, which it posts as a SignUpRequest through the observer registry.
 */
package com.fenvetro.dxmarket.client.ui.auth.registration.viewholder

import android.content.Context
import android.view.View
import android.widget.Button
import com.fenvetro.dxmarket.client.ui.auth.signup.SignUpRequest
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.AppResources
import unnamed.Listener
import unnamed.SignUpModeEnum
import unnamed.SignUpTO

class GedikRegistrationViewHolder(context: Context, private val view: View,
                                                    listener: Listener) :
        SimpleViewHolder(context, view, listener) {
        private val submitButton: Button
        private val nameField = TextInputValidator(
                context, view,
                AppResources.id.registration_name,
                FieldValidator.requiredValidator
        )
        private val surnameField = TextInputValidator(
                context, view,
                AppResources.id.registration_surname,
                FieldValidator.requiredValidator
        )
        /**
         * Email and phone add a format validator after requiredValidator, while name and surname
         * carry requiredValidator alone.
         */
        private val emailField = TextInputValidator(
                context, view,
                AppResources.id.registration_email,
                FieldValidator.requiredValidator,
                FieldValidator.emailValidator
        )
        private val phoneField = TextInputValidator(
                context, view,
                AppResources.id.registration_phone,
                FieldValidator.requiredValidator,
                FieldValidator.phoneValidator
        )

        init {
            submitButton = ViewUtils.findView(
                    view, AppResources.id.registration_submit
            ) as Button
            submitButton.setOnClickListener { submitForm() }
        }

    private fun submitForm() {
        // The trimmed text is written back into each EditText before validation runs, so the user
        // sees the same values that are then checked and sent.
        nameField.editText.setText(nameField.trimmedText)
        surnameField.editText.setText(surnameField.trimmedText)
        emailField.editText.setText(emailField.trimmedText)
        phoneField.editText.setText(phoneField.trimmedText)
        // every field is validated so that all errors are shown at once
        if (emailField.validate() and phoneField.validate() and surnameField.validate() and nameField.validate()) {
            val signUpReq = SignUpTO()
            signUpReq.setMode(SignUpModeEnum.EXTERNAL)
            // The email goes into its own field, while phone, name and surname travel as params
            // under the keys phone, name and surname.
            signUpReq.email = emailField.text
            // Every non-digit is stripped from the phone, so "+90 (555) 123-45-67" is sent as
            // "905551234567".
            signUpReq.putParam("phone", phoneField.text.replace("\\D".toRegex(), ""))
            signUpReq.putParam("name", nameField.text)
            signUpReq.putParam("surname", surnameField.text)
            observerRegistry.post(SignUpRequest(this, signUpReq))
        }
    }

}
