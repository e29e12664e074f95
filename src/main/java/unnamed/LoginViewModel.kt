/*
 * Drives a login screen. It keeps the login, password, pin and remember-me inputs in live data,
 * validates them, builds credentials and starts a request through the given DataSession. Results
 * come back as the progress tracker's session updates, which startObservingLogin subscribes to and
 * stopObservingLogin drops. Each result is routed by its error code to an open handler, and the
 * LoginCallbacks ones do nothing unless a subclass overrides them. Success records names and
 * accounts, clears the password and opens the main page.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.auth.model.demo.DemoRegistrationRepository
import com.fenvetro.dxmarket.client.data.ChangePasswordRepository
import com.fenvetro.dxmarket.client.navigation.CancelLoginAction
import com.fenvetro.dxmarket.client.navigation.ChangePasswordAction
import com.fenvetro.dxmarket.client.navigation.OpenPageAction
import com.fenvetro.dxmarket.client.navigation.PageTarget
import com.fenvetro.dxmarket.client.ui.auth.AccountRole
import com.fenvetro.dxmarket.client.util.LoginProgressTracker
import com.fenvetro.dxmarket.client.util.extensions.toArrayList
import com.fenvetro.mobtr.api.ElementList
import java.util.ArrayList

/**
 * The LoginCallbacks defaults do nothing and isOtpRequired returns false, so pin text is never
 * sent unless a subclass overrides it.
 */
abstract class LoginViewModel(app: DXMarketApplication, private val authManager: DataSession,
                             private val loginItems: SwitcherItems): LoginCallbacks {
    private val application = app
    private val loginProgressSource = LoginProgressTracker(authManager)

    private val switcher = LoginSwitcher(app, loginItems)
    private val resetter = SessionResetter(app)
    private val serverSelector = ServerSelector(app)

    /**
     * The message is a function of Context, so its text is resolved only when shown. It is reset
     * to EmptyString.empty at the start of each attempt and on success.
     */
    private val errorMessages = SingleEventLiveData<(Context) -> String>().apply {
        value = EmptyString.empty
    }
    /**
     * Receives the raw errorTO.errorCode of every auth result, successful ones included.
     */
    private val errorText = MutableLiveData<String>().apply {
        value = ""
    }

    /**
     * Starts from the last saved login, and every response saves the new text too, so the field is
     * restored on the next launch.
     */
    private val loginState = LiveDataFactory.mutableOf(InputState(app.preferences.lastLogin().get(), false)).respond {
        application.preferences.lastLogin().set(it.text)
    }

    /**
     * Password and pin start empty and are not persisted.
     */
    private val passwordState = LiveDataFactory.mutableOf(InputState("", false)).respond()
    private val pinState = LiveDataFactory.mutableOf(InputState("", false)).respond()

    private val rememberLogin = LiveDataFactory.mutableOf(app.preferences.rememberMe().get()).respond {
        application.preferences.rememberMe().set(it)
    }

    /**
     * Filled from an error_need_accept_agreements reply. doLogin's default argument reads it, so
     * the next attempt sends these agreements, and success resets it to EMPTY_LIST.
     */
    private val acceptedAgreements = SingleEventLiveData<ElementList>()

    /**
     * Set by each doLogin call and read when the server asks for sms verification.
     */
    private var otpProvided: Boolean = false

    fun getLoginProgress(): MutableLiveData<Boolean> = loginProgressSource.inProgress
    fun getErrorMessagesLive() = errorMessages
    fun getErrorTextLive() = errorText
    fun getLoginStateLive() = loginState
    fun getPasswordStateLive() = passwordState
    fun getPinStateLive() = pinState
    fun getRememberLoginLive() = rememberLogin
    fun getAcceptedAgreementsLive() = acceptedAgreements

    protected fun isOtpProvided() = otpProvided

    fun getSwitcher() = switcher
    fun getLoginTypes() = loginItems
    fun getResetterState() = resetter
    fun getServerSelectorState() = serverSelector

    /**
     * Null updates are ignored. Each result first copies its error code into errorText, then
     * success goes to onLoginSuccess and each known failure code goes to its own handler. Any
     * other code falls through to onLoginError, and onAnyAction runs after every result.
     */
    private fun subscribeLoginResults(vm: LoginViewModel, update: SessionUpdate?) {
        if (update == null) {
            return
        }

        update.apply(object : NoOpAuthActionVisitor() {
            override fun visitWithCredentials(
                secure: Boolean,
                credentials: Credentials,
                result: AuthResult
            ) {
                vm.errorText.value = result.data.errorTO.errorCode

                if (result.isSuccessful) {
                    vm.onLoginSuccess(credentials, result.data)
                } else {
                    if (result.data.errorTO.errorCode == "error_account_not_selected") {
                        vm.onAccountNotSelected(result.data)
                    } else if (result.data.errorTO.errorCode == "error_need_accept_agreements") {
                        vm.onNeedAcceptAgreements(result.data)
                    } else if (result.data.errorTO.errorCode == "error_need_password_change") {
                        vm.onPasswordChangeRequired(credentials, result.data)
                    } else if (result.data.errorTO.errorCode == "error_sms_verification") {
                        // A first sms verification error hands over to onSmsVerificationRequired.
                        // Once otpProvided is set, the same error shows the failure message
                        // instead.
                        if (!vm.otpProvided) {
                            vm.onSmsVerificationRequired(result.data)
                        } else {
                            vm.showMessage(R.string.error_sms_verification_failed.fromFormatResource())
                        }
                    } else if (result.data.errorTO.errorCode == "error_sms_verification_failed") {
                        vm.onSmsVerificationFailed(result.data)
                    } else if (result.data.errorTO.errorCode == "error_invalid_credentials") {
                        vm.onLoginFailure(result.data)
                    } else {
                        vm.onLoginError(result.data)
                    }
                }

                onAnyAction()
            }

        })
    }

    /**
     * Runs only when the demo repository flags pending demo credentials. They are cleared right
     * after the request starts, so a second call does nothing until they are set again.
     */
    fun autoLoginDemo() {
        val autoCompleteRepo = application.dataComponent.get(DemoRegistrationRepository::class.java)
        if (autoCompleteRepo.shouldLoginWithDemoCredentials) {
            doLogin(autoCompleteRepo.demoLogin, autoCompleteRepo.demoPassword)
            autoCompleteRepo.clearDemoCredentials()
        }

    }

    open fun onLoginSuccess(credentials: Credentials, data: AuthData) {
        errorMessages.value = EmptyString.empty
        val typeData = switcher.selectedLoginType.value
        val type = if (typeData.value is LoginSwitcherItem) {
            typeData.value as LoginSwitcherItem
        } else {
            // observe briefly so that the value gets computed
            typeData.observeForever(NoOpObserver)
            typeData.removeObserver(NoOpObserver)
            typeData.value as LoginSwitcherItem
        }

        // Member logins are remembered in lastLiveLoginName, all others in lastDemoLoginName.
        if (type.isMember) {
            application.preferences.lastLiveLoginName().set(credentials.login)
        } else {
            application.preferences.lastDemoLoginName().set(credentials.login)
        }

        // The user name comes from the permissions entry keyed .user_name, and the accounts are
        // put into a new ArrayList.
        application.appComponentHolder.setUserName(data.permissions.get(".user_name"))
        application.appComponentHolder.setAccounts(ArrayList(data.accountInfos.toArrayList()))

        acceptedAgreements.value = ElementList.EMPTY_LIST
        passwordState.response(InputState("", false))

        // Removing the observer before navigating means no later tracker update reaches these
        // handlers.
        stopObservingLogin()
        application.navigator.openMain()
    }

    /**
     * Sets error on the current login InputState, keeping its text, and pushes that same object
     * back through response, which also saves the text. The password is then cleared and flagged
     * as well.
     */
    open fun onLoginFailure(data: AuthData) {
        val updateLogin = loginState.response
        val loginData = loginState.value
        val loginInputState = if (loginData.value is InputState) {
            loginData.value as InputState
        } else {
            loginData.observeForever(NoOpObserver)
            loginData.removeObserver(NoOpObserver)
            loginData.value as InputState
        }
        loginInputState.error = true
        updateLogin(loginInputState)

        passwordState.response(InputState("", true))

        application.configStore.showError(data.errorTO)
    }

    open fun onLoginError(data: AuthData) {
        showErrorMessage(data)
    }

    protected fun showErrorMessage(data: AuthData) {
        errorMessages.value = data.errorTO.fromErrorInfo()
    }

    /**
     * The credentials are stored in the shared ChangePasswordRepository before navigating. The
     * user info passes as null when the cache holds anything other than a UserInfoResponse.
     */
    open fun onPasswordChangeRequired(credentials: Credentials, data: AuthData) {
        application.dataComponent.get(ChangePasswordRepository::class.java).let {
            it.login = credentials.login
            it.password = credentials.password
            application.navigator.navigate(ChangePasswordAction(UserInfoCache.getInstance(application.serviceLocator).data as? UserInfoResponse))
        }
    }

    open fun onNeedAcceptAgreements(data: AuthData) {
        acceptedAgreements.value = data.agreements
    }

    /**
     * Checks run in order and stop at the first hit. A blank login with password debug in any
     * letter case, such as "Debug", toggles the debug-mode setting through the resetter and clears
     * the password without logging in. That check must precede the blank-login check, which would
     * otherwise reject it. After it, a blank login and then a blank password each set a message,
     * flag the field and return false.
     */
    open fun validateInput(login: InputState, password: InputState, pin: InputState): Boolean {
        if (login.text.isBlank()
            && password.text.equals(
                "debug",
                true
            )
        ) {
            resetter.reset()
            passwordState.response(InputState("", false))
            return false
        }

        if (login.text.isBlank()) {
            errorMessages.value = R.string.error_auth_missing_login.fromFormatResource()
            loginState.response(InputState("", true))
            return false
        }

        if (password.text.isBlank()) {
            errorMessages.value = R.string.error_auth_missing_password.fromFormatResource()
            passwordState.response(InputState("", true))
            return false
        }

        return true
    }

    /**
     * Clears the previous login state and reads the three inputs, computing each briefly when
     * needed. A request is sent only if validateInput accepts them. The pin text goes along only
     * when isOtpRequired returns true, otherwise null.
     */
    open fun login() {
        application.appComponentHolder.resetLoginState()

        val loginData = loginState.value
        val loginInputState = if (loginData.value is InputState) {
            loginData.value as InputState
        } else {
            loginData.observeForever(NoOpObserver)
            loginData.removeObserver(NoOpObserver)
            loginData.value as InputState
        }

        val passwordData = passwordState.value
        val passwordInputState = if (passwordData.value is InputState) {
            passwordData.value as InputState
        } else {
            passwordData.observeForever(NoOpObserver)
            passwordData.removeObserver(NoOpObserver)
            passwordData.value as InputState
        }

        val pinData = pinState.value
        val pinInputState = if (pinData.value is InputState) {
            pinData.value as InputState
        } else {
            pinData.observeForever(NoOpObserver)
            pinData.removeObserver(NoOpObserver)
            pinData.value as InputState
        }

        if (validateInput(
                loginInputState,
                passwordInputState,
                pinInputState
            )
        ) {
            doLogin(loginInputState.text, passwordInputState.text, if (isOtpRequired())
                pinInputState.text
            else
                null)
        }
    }

    /**
     * The code travels as otp, with no pin.
     */
    open fun loginWithOtp(login: String, password: String, otp: String) {
        doLogin(login, password, otp = otp)
    }

    open fun onLoginCancelled() {
        application.appComponentHolder.resetLoginState()
        // Passing false calls selectServerMode(true), which switches to the live address before
        // navigating away.
        setLoginInProgress(false)
        application.navigator.navigate(CancelLoginAction())
    }

    /**
     * Besides the progress flag, resets the selected account to -1 and the last login type to
     * UNDEFINED. True selects the demo address and false the live one.
     */
    protected open fun setLoginInProgress(inProgress: Boolean) {
        application.appComponentHolder.setInProgress(inProgress)
        application.accountEvents.setSelectedAccountId(-1)
        application.preferences.lastLoginType().set(AccountRole.UNDEFINED.value)

        serverSelector.selectServerMode(!inProgress)
    }

    /**
     * Each attempt clears the previous message and builds fresh Credentials, setting pin and otp
     * only when they are non-null. regroup becomes the request mode. A connection problem reported
     * through ConnectionHelper sets the connection error message.
     */
    protected fun doLogin(
        login: String,
        password: String,
        pin: String? = null,
        otp: String? = null,
        regroup: Int = 0,
        acceptedAgreements: ElementList = this.acceptedAgreements.value ?: ElementList.EMPTY_LIST
    ) {
        errorMessages.value = EmptyString.empty

        application.appComponentHolder.setInProgress(false)

        val storedOtpKeyId = application.preferencesStore.getOtpKeyId()

        val cred = Credentials().apply {
            this.login = login
            this.password = password
            // An empty OTP key id leaves the credentials' key id unset.
            if (storedOtpKeyId.isNotEmpty()) {
                this.otpKeyId = application.preferencesStore.getOtpKeyId()
            }
            pin?.let {
                this.pin = it
            }
            otp?.let {
                this.otpCode = it
            }
        }

        this.otpProvided = !pin.isNullOrEmpty()

        CredentialsRequestBuilder()
            .setContext(ConnectionHelper(application) { _, _ ->
                errorMessages.value = R.string.error_connection_title.fromFormatResource()
            })
            .setAuthManager(authManager)
            .setCredentials(cred)
            .setMode(regroup)
            .setOptions(acceptedAgreements)
            .build().start()
    }

    /**
     * observeForever keeps the observer attached regardless of any lifecycle until
     * stopObservingLogin removes it and stops the tracker.
     */
    fun startObservingLogin() {
        loginProgressSource.sessionUpdates.observeForever(loginObserver)
        loginProgressSource.start()
    }

    /**
     * Initialized with the other fields during construction, so it exists before
     * startObservingLogin can run.
     */
    private val loginObserver = Observer<SessionUpdate> { update ->
        subscribeLoginResults(this, update)
    }

    /**
     * Also clears the password. onLoginSuccess calls this before opening the main page.
     */
    open fun stopObservingLogin() {
        passwordState.response(InputState("", false))
        loginProgressSource.sessionUpdates.removeObserver(loginObserver)
        loginProgressSource.stop()
    }

    fun openInternalPage() {
        application.navigator.navigate(OpenPageAction(PageTarget.INTERNAL))
    }

    fun openExternalPage() {
        application.navigator.navigate(OpenPageAction(PageTarget.EXTERNAL))
    }
}
