package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * a wrapper for {@link TextInputLayout} which supports any number of {@link FieldValidator.Validator}'s
 */
public class TextInputValidator implements FieldValidator {
    private final Context context;
    private final Validator[] validators;
    private final TextInputLayout inputLayout;
    private boolean validationEnabled;

    @Override
    public View getView() {
        return getInputLayout();
    }

    /**
     * The id must point to a TextInputLayout that has an EditText, or construction fails.
     */
    public TextInputValidator(Context context, View rootView, int id, Validator... validators) {
        this.context = context;
        this.validators = validators;

        this.inputLayout = (TextInputLayout) ViewUtils.findView(rootView, id);

        // Live validation runs only after setValidationEnabled(true); until then errors show only
        // when validate() is called.
        inputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                if (validationEnabled) {
                    validateAndShowError(s);
                }
            }
        });
    }

    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    @Override
    public EditText getEditText() {
        return inputLayout.getEditText();
    }

    /**
     * If validationEnabled is false then the text is not validated while it is being edited
     */
    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    public void clearError() {
        inputLayout.setError(null);
    }

    /**
     * Validates field text
     * @return true if there are no errors, false otherwise
     */
    @Override
    public boolean validate() {
        // It also shows the error and focuses the field, so validating several fields moves focus
        // to each one that fails.
        return validateAndShowError(inputLayout.getEditText().getText());
    }

    @Override
    public String getText() {
        return inputLayout.getEditText().getText().toString();
    }

    @Override
    public String getTrimmedText() {
        return inputLayout.getEditText().getText().toString().trim();
    }

    /**
     * Sets this error explicitly and focuses the field if the error is not null.
     * @param error the error message to display
     */
    public void setError(String error) {
        inputLayout.setError(error);
        if (error != null) {
            inputLayout.getEditText().requestFocus();
        }
    }

    /**
     * Validators run in the order given and only the first error is shown; when there are none the
     * error is cleared.
     */
    private boolean validateAndShowError(CharSequence text) {
        String error = findFirstError(text);
        inputLayout.setError(error);
        if (error != null) {
            inputLayout.getEditText().requestFocus();
        }
        return error == null;
    }

    private String findFirstError(CharSequence text) {
        for (Validator validator : validators) {
            String error = validator.getError(context, text);
            if (error != null) {
                return error;
            }
        }
        return null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The layout and its EditText are enabled separately, so both are set.
        inputLayout.setEnabled(enabled);
        inputLayout.getEditText().setEnabled(enabled);
    }
}
