/*
 * Base view holder for a login form. It reads the login and password, checks them, and posts
 * credentials to the observer registry as a PriceListEvent. Results come back as SessionUpdate
 * objects through convertUpdate, handleEvent and bindData. observeLogin then clears the password
 * and either disables the login button on success, or re-enables it and opens a password-change,
 * blocked-user or generic failure screen. handleEvent also reacts to server changes and to user
 * info that carries the forgot-password URL.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.commons;

import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.ChangePasswordRepository;
import com.fenvetro.dxmarket.client.navigation.ExternalUrlRequest;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder;
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ConfirmationRequest;
import unnamed.EmptyNavigationTarget;
import unnamed.AuthResult;
import unnamed.Credentials;
import unnamed.Listener;
import unnamed.NoOpAuthActionVisitor;
import unnamed.PriceListEvent;
import unnamed.R;
import unnamed.SessionUpdate;
import unnamed.StringProviderKt;
import unnamed.UserInfoResponse;

/**
 * A view holder with basic login fields: login and password.
 */
public abstract class GedikLoginFieldsViewHolder extends GenericViewHolder {

    /**
     * Validation on this field is switched on only around the single validate call in submitLogin
     * and is off at all other times.
     */
    protected final TextInputValidator loginField;
    protected final TextInputLayout passwordInputLayout;
    protected final Button loginButton;
    protected final TextView forgotPasswordView;
    protected final View.OnClickListener forgotPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // forgotPasswordUrl is read when the view is clicked and stays null until a
            // UserInfoResponse update has set it.
            getGedikApp().createNavigation().navigate(new ExternalUrlRequest(true, forgotPasswordUrl));
        }
    };
    protected final View.OnClickListener signUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getGedikApp().createNavigation().navigate(new ExternalUrlRequest(false, null));
        }
    };
    private final View temporaryPasswordView;
    private final TextView.OnEditorActionListener editorActionListener = (textView, actionId, event) -> GedikLoginFieldsViewHolder.this.onEditorAction(textView, actionId, event);
    private TextView messageView;
    private String forgotPasswordUrl = null;

    public GedikLoginFieldsViewHolder(Context context, View rootView, Listener listener) {
        super(context, rootView, listener);
        messageView = (TextView) ViewUtils.findView(rootView, R.id.login_message);
        // getMessageResId and getDefaultLogin are subclass overrides called from this constructor,
        // so they must not depend on subclass fields, which are not yet assigned.
        showMessage(getMessageResId());
        loginField = new TextInputValidator(context, rootView, R.id.login_input, TextInputValidator.requiredValidator);
        loginField.setValidationEnabled(false);
        passwordInputLayout = (TextInputLayout) ViewUtils.findView(rootView, R.id.password_input);
        passwordInputLayout.getEditText().setOnEditorActionListener(editorActionListener);
        loginButton = (Button) ViewUtils.findView(rootView, R.id.login_button);
        loginButton.setOnClickListener((view) -> GedikLoginFieldsViewHolder.this.onLoginClick(view));

        forgotPasswordView = (TextView) ViewUtils.findView(rootView, R.id.forgot_password);
        forgotPasswordView.setOnClickListener(getForgotPasswordListener());

        loginField.getEditText().setText(getDefaultLogin());
        temporaryPasswordView = ViewUtils.findView(rootView, R.id.temporary_password_notice);
    }

    @Override
    public void bindData(Object event) {
        observeLogin((SessionUpdate) event);
    }

    @Override
    protected Object convertUpdate(Object update) {
        return handleEvent(update);
    }

    @Override
    protected DXMarketApplication getDxApplication() {
        return getGedikApp();
    }

    /**
     * Only the keyboard's Done action submits the form and is consumed; returning false for any
     * other action leaves it to default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin();
            return true;
        }
        return false;
    }

    private void onLoginClick(View view) {
        submitLogin();
    }

    private void submitLogin() {
        String login = loginField.getTrimmedText();
        String password = passwordInputLayout.getEditText().getText().toString();
        // Writes the trimmed login back into the field before any check, so " user1 " is shown as
        // "user1".
        loginField.getEditText().setText(login);

        // with an empty login, the password "debug" reloads the server addresses
        if (login.length() == 0) {
            if ("debug".equals(password)) {
                getGedikApp().getServerAddressHolder().reload();
                passwordInputLayout.getEditText().setText("");
                ViewExtensions.hideKeyboard(loginButton);
            } else {
                ViewExtensions.hideKeyboard(loginButton);
                getGedikApp().getConfigStore().showFormattedMessage(R.string.login_empty_error);
            }
            return;
        }

        // Checks the raw password length, not a trimmed length, so a password made only of spaces
        // passes this check.
        if (passwordInputLayout.getEditText().length() == 0) {
            ViewExtensions.hideKeyboard(loginButton);
            getGedikApp().getConfigStore().showFormattedMessage(R.string.password_empty_error);
            return;
        }

        // Validation is enabled, run once and disabled again; a failed check ends submission
        // without posting any credentials.
        if (shouldValidateFields()) {
            loginField.setValidationEnabled(true);
            boolean loginValidationPassed = loginField.validate();
            loginField.setValidationEnabled(false);

            if (!loginValidationPassed) {
                return;
            }
        }

        // The stored OTP key id is attached to the credentials along with the typed login and
        // password.
        Credentials credentials = getGedikApp().getVendorFactory().createCredentials();
        credentials.setLogin(login);
        credentials.setOtpKeyId(getGedikApp().getPreferencesStore().getOtpKeyId());
        credentials.setPassword(password);
        // No login request is made here. The credentials leave as an event, and the outcome
        // returns later as a SessionUpdate handled by observeLogin.
        getObserverRegistry().post(new PriceListEvent(GedikLoginFieldsViewHolder.this, credentials));
        ViewExtensions.hideKeyboard(loginButton);
    }

    /**
     * Only credential-based auth actions are handled; every other kind of SessionUpdate falls to
     * the no-op visitor's defaults. The password is cleared on both success and failure.
     */
    public void observeLogin(SessionUpdate sessionUpdate) {
        sessionUpdate.apply(new NoOpAuthActionVisitor() {
            @Override
            public void visitWithCredentials(boolean secure, Credentials initialCredentials, AuthResult result) {
                passwordInputLayout.getEditText().setText("");
                if (result.isSuccessful()) {
                    disableLoginButton();
                } else {
                    enableLoginButton();
                    // When errorTO is the default, the button is only re-enabled and no screen is
                    // opened.
                    if (!result.getData().getErrorTO().isDefault()) {
                        if ("error_need_password_change".equals(result.getData().getErrorTO().getErrorCode())) {
                            // The typed credentials are stored in the shared
                            // ChangePasswordRepository before navigating, so they can be read from
                            // that repository afterwards.
                            ChangePasswordRepository changePasswordRepository =
                                    getGedikApp().getDataComponent().get(ChangePasswordRepository.class);
                            changePasswordRepository.setLogin(initialCredentials.getLogin());
                            changePasswordRepository.setPassword(initialCredentials.getPassword());
                            getGedikApp().createNavigation().navigate(new EmptyNavigationTarget());
                        } else if ("error_user_blocked".equals(result.getData().getErrorTO().getErrorCode())) {
                            getGedikApp().createNavigation().navigate(new ConfirmationRequest(R.string.user_blocked_title, R.color.error,
                                    getString(R.string.user_blocked_message), false));
                        } else {
                            // Any other error code opens a generic failure dialog whose message is
                            // built from the error info using the current context.
                            getGedikApp().createNavigation().navigate(new ConfirmationRequest(R.string.login_failed_title, R.color.error,
                                    StringProviderKt.fromErrorInfo(result.getData().getErrorTO()).invoke(getContext()), false));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the temporary-password notice only once: the flag is read and then reset to false, so
     * the next update start hides the notice unless the flag is set again.
     */
    @Override
    protected void onStartUpdate() {
        ChangePasswordRepository changePasswordRepository = getGedikApp().getDataComponent().get(ChangePasswordRepository.class);
        ViewUtils.setVisibleState(temporaryPasswordView, changePasswordRepository.isTemporaryPasswordSent());
        changePasswordRepository.setTemporaryPasswordSent(false);
    }

    /**
     * Only a SessionUpdate passes through as the converted value; every other update is handled
     * here for its side effect and returns null.
     */
    protected SessionUpdate handleEvent(Object update) {
        if (update instanceof SessionUpdate) {
            return (SessionUpdate) update;
        } else if ("SERVER_CHANGED".equals(update)) {
            loginField.getInputLayout().setHint(getLoginHint());
            passwordInputLayout.getEditText().getText().clear();
            loginField.clearError();
        } else if (update instanceof UserInfoResponse) {
            UserInfoResponse userInfo = (UserInfoResponse) update;
            // A later UserInfoResponse overwrites this value, and forgotPasswordClickListener uses
            // whichever value is current when clicked.
            forgotPasswordUrl = userInfo.lookupUserData(".forgot_password_url");
        }
        return null;
    }

    /**
     * Hint of the login field, applied when the server changes.
     *
     * @return the hint of login field.
     */
    protected abstract String getLoginHint();

    /**
     * Listener for clicks on the forgot password view.
     */
    protected abstract View.OnClickListener getForgotPasswordListener();

    protected void enableLoginButton() {
        loginButton.setEnabled(true);
    }

    /**
     * As well as disabling the button, clears the password and removes its focus, so nothing typed
     * remains after a successful login.
     */
    protected void disableLoginButton() {
        loginButton.setEnabled(false);
        passwordInputLayout.getEditText().setText("");
        passwordInputLayout.getEditText().clearFocus();
    }

    protected GedikBaseApplication getGedikApp() {
        return (GedikBaseApplication) super.getDxApplication();
    }

    protected int getMessageResId() {
        return 0;
    }

    protected void showMessage(int message) {
        // Zero, the base default, means no message, and the view keeps the text from its layout.
        if (messageView == null || message == 0) {
            return;
        }
        String messageText = getString(message).trim();
        String highlightText = getString(R.string.login_message_highlight);
        // The message is styled only if it contains the highlight string; otherwise the view keeps
        // whatever text it already had.
        if (!messageText.contains(highlightText) || messageText.isEmpty()) {
            return;
        }
        messageView.setText(SpannableBuilder.create(messageText, getContext().getResources().getConfiguration().locale)
                .applyStyle(highlightText, Typeface.BOLD)
                .getSpannable());
    }

    /**
     * Login to initialize text field with.
     *
     * @return a default login to display.
     */
    protected abstract String getDefaultLogin();

    /**
     * Off by default, so base submissions skip the required-field validator; subclasses return
     * true to turn it on.
     */
    protected boolean shouldValidateFields() {
        return false;
    }
}
