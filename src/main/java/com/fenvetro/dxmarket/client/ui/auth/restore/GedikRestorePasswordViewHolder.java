/*
 * Drives the password-restore form. Each field is a TextInputValidator with its validators. The
 * restore button validates and dispatches a RestorePasswordRequest with this holder as source, and
 * bindData reacts to the two marker objects to open or close the SMS code step. The form starts
 * with the code hidden and the other fields editable.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator;
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator;

import unnamed.AppResources;
import unnamed.Listener;

/**
 * Password restore form: phone, new password and its confirmation; the SMS code field shows only
 * once the server asks for it.
 */
public class GedikRestorePasswordViewHolder extends GedikGenericViewHolder<Object> {

    /**
     * Markers compared by identity in bindData. Any other data is ignored.
     */
    public static final Object NEED_SMS_VERIFICATION = new Object();
    public static final Object PHONE_NOT_CONFIRMED = new Object();

    private final TextInputValidator phoneField;
    private final TextInputValidator passwordField;
    private final TextInputValidator confirmField;
    private final TextInputValidator codeField;

    public GedikRestorePasswordViewHolder(Context context, View rootView, Listener listener) {
        super(context, rootView, listener);
        phoneField = new TextInputValidator(context, rootView, AppResources.id.phone,
                FieldValidator.requiredValidator, FieldValidator.phoneValidator);
        passwordField = new TextInputValidator(context, rootView, AppResources.id.password,
                FieldValidator.requiredValidator, FieldValidator.passwordValidator);
        confirmField = new TextInputValidator(context, rootView, AppResources.id.confirm_password,
                FieldValidator.requiredValidator, new FieldValidator.MatchesFieldValidator(passwordField));
        codeField = new TextInputValidator(context, rootView, AppResources.id.sms_code,
                FieldValidator.requiredValidator);
        setCodeVisible(false);
        rootView.findViewById(AppResources.id.restore_button).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The code is validated only while its field is shown; `&` runs every check so all errors show.
        boolean codeShown = codeField.getInputLayout().getVisibility() == View.VISIBLE;
        if (confirmField.validate() & passwordField.validate() & phoneField.validate()
                & (!codeShown || codeField.validate())) {
            // While its field is hidden the code sent is empty, even if text from an earlier step
            // remains in it.
            getObserverRegistry().dispatch(new RestorePasswordRequest(this, phoneField.getText(),
                    passwordField.getText(), codeShown ? codeField.getText() : ""));
        }
    }

    @Override
    public void bindData(Object data) {
        if (data == NEED_SMS_VERIFICATION) {
            setCodeVisible(true);
        } else if (data == PHONE_NOT_CONFIRMED) {
            setCodeVisible(false);
            // Emptied so the field starts blank if the server asks for a code again.
            codeField.getEditText().getText().clear();
        }
    }

    @Override
    protected Object convertUpdate(Object update) {
        return update;
    }

    // While the code is asked for, the other fields are locked.
    private void setCodeVisible(boolean visible) {
        phoneField.getEditText().setEnabled(!visible);
        passwordField.getEditText().setEnabled(!visible);
        confirmField.getEditText().setEnabled(!visible);
        // GONE rather than INVISIBLE. submit treats anything but VISIBLE as hidden.
        codeField.getInputLayout().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
