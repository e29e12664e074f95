package unnamed

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Facade over LoginViewModel; building it calls initialize on the wrapped model once.
 */
open class LoginViewModel2(
    app: DXMarketApplication,
    private val loginModel: LoginViewModel,
    val notificationModel: MessageEvents
) : BaseViewModel(app) {

    init {
        loginModel.initialize()
    }

    /**
     * Each read builds a new switched LiveData, so callers should keep what they get instead of
     * reading it again.
     */
    val submitEnabled: LiveData<Boolean>
        get() = loginModel.loginProgress.switchOn(
            lifecycleOwner()
        )

    val termsText: LiveData<Spanned>
        get() = loginModel.serverSelector.serverLabel().switchOn(lifecycleOwner())

    val secondaryEnabled: LiveData<Boolean>
        get() = loginModel.resetter.enabled()
            .switchOn(lifecycleOwner())

    val messageProvider: LiveData<(Context) -> String>
        get() = loginModel.errorMessages

    val loginMessage: MutableLiveData<String>
        get() = loginModel.errorText

    val stateLiveData: RespondLiveData<LoginType>
        get() = loginModel.switcher.state()

    val loginInput: RespondLiveData<InputState>
        get() = loginModel.loginState

    val passwordInput: RespondLiveData<InputState>
        get() = loginModel.passwordState

    val codeInput: RespondLiveData<InputState>
        get() = loginModel.pinState

    val captchaVisible: RespondLiveData<Boolean>
        get() = loginModel.rememberLogin

    val loginSettings: SwitcherItems
        get() = loginModel.loginItems

    open fun resetState() = loginModel.login()

    fun resendSms() = loginModel.onLoginCancelled()

    fun clearErrors() = loginModel.openInternalPage()

    fun restartFlow() = loginModel.openExternalPage()

    open fun logout() = loginModel.autoLoginDemo()

    /**
     * Needs values in both login and password inputs; requireValue is called on each before the
     * code is sent.
     */
    fun submitSmsCode(smsCode: String) = loginModel.loginWithOtp(
        loginInput.liveData().requireValue<InputState>().text(),
        passwordInput.liveData().requireValue<InputState>().text(), smsCode
    )

    /**
     * Forwards both the server name and its address to the selector unchanged.
     */
    fun setServer(newServer: String, newServerAddress: String) =
        loginModel.serverSelector.selectServer(newServer, newServerAddress)

    fun setTestMode(testModeEnabled: Boolean) =
        loginModel.serverSelector.setTestMode(testModeEnabled)

}
