/*
 * Defines the contract for a validated form field, together with shared Validator instances that
 * each return a localized error string for invalid text and null for valid text.
 * MatchesFieldValidator links two fields, so one field must equal the other's current text.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppResources;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public interface FieldValidator {

    /**
     * Contract: return null when the text is valid, otherwise the message to show.
     */
    interface Validator {
        String getError(Context context, CharSequence text);
    }

    public static Validator requiredValidator = new Validator() {
        @Override
        public String getError(Context context, CharSequence text) {
            // Whitespace-only text counts as empty, so "   " gets the required error.
            if (TextUtils.getTrimmedLength(text) == 0) {
                return context.getString(AppResources.string.error_required);
            }
            return null;
        }
    };

    public static Validator passwordValidator = new Validator() {
        @Override
        public String getError(Context context, CharSequence text) {
            String pwd = text.toString();
            // Needs at least six characters and no plain space; only the space character is
            // rejected, so a tab passes while "abc def" fails.
            if (pwd.length() >= 6 && pwd.matches("[^ ]+")) {
                return null;
            } else {
                return context.getString(AppResources.string.error_password);
            }
        }
    };

    static Validator positiveIntegerValidator = new Validator() {
        @Override public String getError(Context context, CharSequence text) {
            try {
                // Zero and negatives fail. Text that is not an integer, or that overflows int such
                // as "3000000000", throws NumberFormatException and gets the same message.
                return Integer.parseInt(text.toString()) > 0 ? null : context.getString(AppResources.string.error_positive_integer);
            } catch (NumberFormatException e) {
                return context.getString(AppResources.string.error_positive_integer);
            }
        }
    };

    Validator emailValidator = new Validator() {
        @Override
        public String getError(Context context, CharSequence text) {
            if (!text.toString().matches("[^/\\{\\}\\?\\s]+@[^/\\{\\}\\?\\s]+\\.[^/\\{\\}\\?\\s]+")) {
                return context.getString(AppResources.string.error_email);
            }
            return null;
        }
    };

    public static Validator phoneValidator = new Validator() {
        @Override public String getError(Context context, CharSequence text) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                // With a null default region, libphonenumber parses only numbers written with a
                // leading + and a country code; anything else reaches the catch and gets the phone
                // error.
                Phonenumber.PhoneNumber number = phoneUtil.parse(text.toString(), null);

                if (isValidPhone(phoneUtil, number)) {
                    return null;
                }
            } catch (NumberParseException e) {
                Log.w("DXM-UI", "Unable to parse phone number: " + text.toString());
            }

            return context.getString(AppResources.string.error_phone);
        }

        private boolean isValidPhone(PhoneNumberUtil phoneUtil, Phonenumber.PhoneNumber number) {
            String nationalNumber = Long.toString(number.getNationalNumber());

            String regexPattern = "(5)([0-9]){9}";
            Pattern pattern = Pattern.compile(regexPattern);
            Matcher matcher = pattern.matcher(nationalNumber);

            // Accepts numbers the library considers valid, and also any whose national number is 5
            // followed by nine digits; for example, +1 5123456789 gives 5123456789, which matches.
            return phoneUtil.isValidNumber(number) || matcher.matches();
        }
    };

    abstract class EqualityValidator implements Validator {
        protected abstract String getExpected();

        @Override public String getError(Context context, CharSequence text) {
            // Exact, case-sensitive comparison of the untrimmed text.
            if (!text.toString().equals(getExpected())) {
                return context.getString(AppResources.string.error_mismatch);
            } else {
                return null;
            }
        }
    }

    class MatchesFieldValidator extends EqualityValidator {
        private final FieldValidator target;

        public MatchesFieldValidator(FieldValidator target) {
            this.target = target;
        }

        @Override
        protected String getExpected() {
            // Reads the target's text at validation time, so the comparison follows any later
            // edits to the target.
            return target.getEditText().getText().toString();
        }
    }

    View getView();

    EditText getEditText();

    String getText();

    String getTrimmedText();

    void setEnabled(boolean enabled);

    boolean validate();
}
