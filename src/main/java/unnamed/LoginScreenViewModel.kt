/*
 * Screen view model that forwards inputs, state and user actions to a LoginViewModel. Construction
 * starts the model's login observation and onUnSubscribe stops it, so the two calls must stay
 * paired. The active flag is true until then and gates the LiveData that switchOn builds for
 * submitEnabled, termsText and secondaryEnabled. The other properties return whatever the wrapped
 * model's getters return.
 */
package unnamed

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Facade over LoginViewModel; building it calls initialize on the wrapped model once.
 */
open class LoginScreenViewModel(
    app: DXMarketApplication,
    private val loginModel: LoginViewModel,
    val notificationModel: MessageEvents
) : BaseViewModel(app) {

    /**
     * True from construction until the model is cleared; values reach the screen only meanwhile.
     */
    private val active = LiveDataFactory.mutableOf(true)

    init {
        loginModel.startObservingLogin()
    }

    /**
     * Returns the active flag that each switchOn call below is given.
     */
    private fun lifecycleOwner(): LiveData<Boolean> = active

    /**
     * Nothing to do here, because the observation already began in init.
     */
    override fun onSubscribe() {
    }

    /**
     * Runs when the model is cleared: stops the login observation begun at construction.
     */
    override fun onUnSubscribe() {
        active.value = false
        loginModel.stopObservingLogin()
    }

    /**
     * Live object data changes are ignored here; the screen is fed through the LiveData properties
     * instead.
     */
    override fun dataChanged(liveObject: LiveObject) {
    }

    /**
     * Each read builds a new switched LiveData, so callers should keep what they get instead of
     * reading it again.
     */
    val submitEnabled: LiveData<Boolean>
        get() = loginModel.getLoginProgress().switchOn(
            lifecycleOwner()
        )

    /**
     * Follows the server selector's serverInfo, gated by the active flag and rebuilt on every
     * read, like submitEnabled.
     */
    val termsText: LiveData<Spanned>
        get() = loginModel.getServerSelectorState().serverInfo.switchOn(lifecycleOwner())

    /**
     * Follows the resetter state's loggedIn flag, gated and rebuilt on every read in the same way.
     */
    val secondaryEnabled: LiveData<Boolean>
        get() = loginModel.getResetterState().loggedIn
            .switchOn(lifecycleOwner())

    val messageProvider: LiveData<(Context) -> String>
        get() = loginModel.getErrorMessagesLive()

    val errorText: MutableLiveData<String>
        get() = loginModel.getErrorTextLive()

    /**
     * The login type currently selected in the switcher.
     */
    val stateLiveData: RespondLiveData<LoginType>
        get() = loginModel.getSwitcher().selectedLoginType

    val loginInput: RespondLiveData<InputState>
        get() = loginModel.getLoginStateLive()

    val passwordInput: RespondLiveData<InputState>
        get() = loginModel.getPasswordStateLive()

    val codeInput: RespondLiveData<InputState>
        get() = loginModel.getPinStateLive()

    val rememberLoginInput: RespondLiveData<Boolean>
        get() = loginModel.getRememberLoginLive()

    val loginSettings: SwitcherItems
        get() = loginModel.getLoginTypes()

    open fun login() = loginModel.login()

    /**
     * Cancels the login through onLoginCancelled; the login observation started in init keeps
     * running.
     */
    fun deactivate() = loginModel.onLoginCancelled()

    open fun resetPassword() = loginModel.openInternalPage()

    fun restartFlow() = loginModel.openExternalPage()

    open fun activate() = loginModel.autoLoginDemo()

    /**
     * Needs values in both login and password inputs; requireValue is called on each before the
     * code is sent.
     */
    fun submitSmsCode(smsCode: String) = loginModel.loginWithOtp(
        loginInput.liveData.requireValue().text,
        passwordInput.liveData.requireValue().text, smsCode
    )

    /**
     * Forwards both the server name and its address to the selector unchanged.
     */
    fun setServer(newServer: String, newServerAddress: String) =
        loginModel.getServerSelectorState().changeServer(newServer, newServerAddress)

    /**
     * Inverted on the way in: setTestMode(true) calls selectServerMode(false), and
     * setTestMode(false) calls it with true.
     */
    fun setTestMode(testModeEnabled: Boolean) =
        loginModel.getServerSelectorState().selectServerMode(!testModeEnabled)

}
