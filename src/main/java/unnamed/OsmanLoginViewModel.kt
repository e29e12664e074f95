/*
 * Login model that adds an agreement check and an SMS step to the base login flow. login asks the
 * agreement model first and calls the base login only when it answers true. A demand for SMS
 * verification sends the user to the SMS screen with the text of the current login state.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The brand's login model: the switcher offers its login types, and a login starts only once the
 * agreement model reports the current agreement accepted.
 */
class OsmanLoginViewModel(
    private val platformContext: DXMarketApplication,
    authManager: DataSession,
    switcherItems: SwitcherItems,
    private val osmAgreementModel: AgreementModel
) : LoginViewModel(platformContext, authManager, switcherItems) {

    /**
     * Title of the login type selected in the switcher.
     */
    fun getTitleRes(): Int = getSwitcher().selectedLoginType.value.value!!.textResId

    /**
     * The remember-login flag, read from and written through the switcher screen's remember input.
     */
    var rememberLogin: Boolean
        get() = getRememberLoginLive().value.requireValue()
        set(value) = getRememberLoginLive().response(value)

    /**
     * Public wrapper around the base setter; the screen model's resetLogin calls it with false.
     */
    fun setLoginInProgress2(inProgress: Boolean) = setLoginInProgress(inProgress)

    /** A login the server holds for a code sent by SMS goes on to the SMS screen, which sends the code with it. */
    override fun onSmsVerificationRequired(data: AuthData) {
        platformContext.navigator.navigate(SmsLoginRequest(getLoginStateLive().liveData.requireValue().text))
    }

    override fun login() {
        if (osmAgreementModel.ensureAccepted()) {
            super.login()
        }
    }
}
