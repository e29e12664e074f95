/*
 * Demo account version of the password change form. It has the same fields, submit flow and button
 * re-enabling as the live holder, but its validators are fixed and its submit is private. The
 * presenter sends this class's SUCCESS_TOKEN when the app is not live.
 */
package com.fenvetro.dxmarket.client.ui.settings.change.password

import android.content.Context
import android.view.View
import android.widget.Button
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator
import com.fenvetro.dxmarket.client.ui.misc.SpecialCharValidator
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import unnamed.AppResources
import unnamed.Listener

class GedikChangePasswordDemoViewHolder(context: Context, view: View, listener: Listener)
    : SimpleViewHolder(context, view, listener) {

    /**
     * requiredValidator runs first, then the character and password rules.
     */
    private val newPassword: TextInputValidator = TextInputValidator(context, view, AppResources.id.newPasswordField,
        FieldValidator.requiredValidator,
        SpecialCharValidator.validator,
        FieldValidator.passwordValidator)
    /**
     * Must follow newPassword, because its match validator compares against that field.
     */
    private val confirmPasswordField: TextInputValidator = TextInputValidator(context, view, AppResources.id.confirmPasswordField,
        FieldValidator.requiredValidator,
        FieldValidator.MatchesFieldValidator(newPassword))
    /**
     * Throws a RuntimeException when the id is missing or does not point at a Button.
     */
    private val submitButton: Button = view.findViewById<View>(AppResources.id.submitButton).let { target ->
        when(target) {
            is Button -> target.apply {
                setOnClickListener { submit() }
            }
            null -> throw RuntimeException("View not found! " + view.context.resources.getResourceName(AppResources.id.submitButton))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }

    private fun submit() {
        // Non-short-circuit and, so validate() runs on both fields at once.
        if (confirmPasswordField.validate() and newPassword.validate()) {
            observerRegistry.post(ChangePasswordRequest(this, newPassword.text, ""))
            // Disabled until convertUpdate gets this class's SUCCESS_TOKEN.
            submitButton.isEnabled = false
            submitButton.hideKeyboard()
        }
    }

    override fun convertUpdate(result: Any?): Any? {
        if (SUCCESS_TOKEN == result) {
            submitButton.isEnabled = true
        }
        // Always null, because only the button state changes.
        return null
    }

    companion object {

        /**
         * A distinct object from the live holder's token, so a response re-enables only the holder
         * built for the current live flag.
         */
        @JvmField
        val SUCCESS_TOKEN = Any()
    }
}
