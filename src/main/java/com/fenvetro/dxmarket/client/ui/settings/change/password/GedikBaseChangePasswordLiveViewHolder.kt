/*
 * Form for changing a live account's password, with two validated text fields and a submit button.
 * On submit both fields are checked. When both pass, a ChangePasswordRequest is posted to the
 * observer registry and the button is disabled until the presenter sends this class's
 * SUCCESS_TOKEN back through convertUpdate.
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

/**
 * View holder for changing the password of a live account. Subclasses may override the password validators.
 */
open class GedikBaseChangePasswordLiveViewHolder(context: Context, view: View, listener: Listener)
: SimpleViewHolder(context, view, listener) {

    private val newPassword: TextInputValidator = TextInputValidator(context, view,
            AppResources.id.newPasswordField, *passwordValidators.toTypedArray())
    /**
     * Declared after newPassword because its match validator compares against that field, which
     * must already be built.
     */
    private val confirmPasswordField: TextInputValidator = TextInputValidator(context, view,
            AppResources.id.confirmPasswordField,
            FieldValidator.requiredValidator,
            FieldValidator.MatchesFieldValidator(newPassword))
    /**
     * Construction fails with a RuntimeException if the id is missing from the layout or points at
     * a view that is not a Button.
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

    /**
     * Validators for the new password field. Unlike the demo holder's list, this one has no
     * requiredValidator.
     */
    open val passwordValidators: List<FieldValidator.Validator>
        get() = listOf(
                SpecialCharValidator.validator,
                FieldValidator.passwordValidator
        )

    open fun submit() {
        // Uses and, not &&, so validate() runs on both fields even when the first one fails.
        if (confirmPasswordField.validate() and newPassword.validate()) {
            observerRegistry.post(
                ChangePasswordRequest(this, newPassword.text, ""))
            // Disabled until convertUpdate gets SUCCESS_TOKEN, which stops repeated requests while one
            // is pending.
            submitButton.isEnabled = false
            submitButton.hideKeyboard()
        }
    }

    override fun convertUpdate(result: Any?): Any? {
        // The presenter passes this token to the holders when a response carries an error.
        if (SUCCESS_TOKEN == result) {
            submitButton.isEnabled = true
        }
        // Always null, because the update only matters for its effect on the button.
        return null
    }

    companion object {

        /**
         * A plain Any, so equality is identity: only this exact object matches, not the demo
         * holder's token.
         */
        @JvmField
        val SUCCESS_TOKEN = Any()
    }
}
