/*
 * A ViewStateTracker keeps connection and login state packed in one int, and onModelChanged splits
 * each change into separate connectionState and loginState updates. Most boolean queries derive
 * from the login part, where 32 means logged in, and from the last server address preference, so
 * they hold no copy of their own. The remaining LiveData fields are filled through setters or by
 * direct writes, and several properties are aliases of one another for different screens. All
 * LiveData writes use setValue, so they must run on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.auth.AccountRole

class SessionState {
    /** The account model's name for restricted. */
    fun isRestricted(): Boolean = restricted

    /**
     * Both start null, so observers see nothing until the first change; each value is a
     * StateChangeEvent holding the old and the new part.
     */
    val connectionState = MutableLiveData<StateChangeEvent?>(null)
    val loginState = MutableLiveData<StateChangeEvent?>(null)
    /**
     * Null means no pending close reason; closeReason and hasPendingNavigation read this same
     * LiveData.
     */
    val sessionClosedReason = MutableLiveData<SessionClosedReason?>()
    /**
     * Only resetSessionTimer fires it in this class.
     */
    val sessionTimer = TriggerLiveData()
    val newName = MutableLiveData<String>()
    private val accounts = MutableLiveData<List<Account>>()
    /**
     * getCurrentConfig reads loginResponse's current value, which stays null until
     * setLoginResponse is first called.
     */
    val loginResponse = SingleEventLiveData<LoginResponse>()
    val logoutResponse = SingleEventLiveData<LoginResponse>()
    var loading = false
    var locked = false
    /** Set once a demo sign-up succeeds. */
    var isSignUpCompleted = false
    /**
     * Owner of the packed state, built around loginInfo in the constructor; the loginInfo property
     * reads it back through owner.
     */
    val modelHolder: ViewStateTracker
    private val preferences: AppPreferencesContract

    /**
     * The listener is added only after modelHolder exists, so any change made inside
     * ViewStateTracker's constructor reaches no observer here.
     */
    constructor(loginInfo: AccountEvents, preferences: AppPreferencesContract) {
        this.preferences = preferences
        modelHolder = ViewStateTracker(loginInfo)
        // Every state change from the holder passes through onModelChanged. The packed old and new
        // values are compared there.
        modelHolder.addListener { oldState, newState -> onModelChanged(oldState, newState) }
    }

    /**
     * Each packed state is split into its connection and login parts. Each LiveData is set only
     * when its own part differs, carrying both old and new values.
     */
    private fun onModelChanged(oldState: Int, newState: Int) {
        val oldConnection: Int = ViewStateTracker.lowNibble(oldState)
        val oldLogin: Int = ViewStateTracker.highNibble(oldState)
        val newConnection: Int = ViewStateTracker.lowNibble(newState)
        val newLogin: Int = ViewStateTracker.highNibble(newState)
        // Example: old connection 2 and login 16, new connection 2 and login 32, gives no
        // connectionState update, a loginState StateChangeEvent(16, 32), and a cleared close
        // reason.
        if (oldConnection != newConnection) {
            connectionState.setValue(StateChangeEvent(oldConnection, newConnection))
        }
        if (oldLogin != newLogin) {
            // setValue delivers to active observers at once, so loginState observers run before
            // the close reason is cleared and can still read it.
            loginState.setValue(StateChangeEvent(oldLogin, newLogin))
            // 32 is the same login value that isLoggedIn checks. Reaching it clears any stored
            // close reason.
            if (newLogin == 32) {
                clearSessionClosedReason()
            }
        }
    }

    /**
     * Nulls both the login state and the close reason, so observers see neither.
     */
    fun resetLoginState() {
        loginState.value = null
        clearSessionClosedReason()
    }

    fun setSessionClosedReason(error: SessionClosedReason) {
        sessionClosedReason.value = error
    }

    fun clearSessionClosedReason() {
        sessionClosedReason.value = null
    }

    /** The login screen's names for the close reason it shows once. */
    val closeReason: LiveData<SessionClosedReason?>
        get() = sessionClosedReason

    fun clearCloseReason() = clearSessionClosedReason()

    fun resetSessionTimer() {
        sessionTimer.fire()
    }

    fun setUserName(newName: String) {
        this.newName.value = newName
    }

    /**
     * Set while a login is not yet started for real; a logged-in holder still loading counts as a preview user.
     */
    fun setInProgress(inProgress: Boolean) {
        loading = inProgress
    }

    fun setAccounts(accounts: List<Account>) {
        this.accounts.value = accounts
    }

    /** Holds the session's configuration (see getCurrentConfig). */
    fun getConfigHolder(): SessionState = this

    /** The configuration the last login brought (its response); null until a login answered. */
    fun getCurrentConfig(): LoginResponse? = loginResponse.value

    fun setLoginResponse(response: LoginResponse) {
        loginResponse.value = response
    }

    fun setLogoutResponse(response: LoginResponse) {
        logoutResponse.value = response
    }

    /**
     * isDemo and isLiveAccount both need the logged-in state as well as the matching account type.
     */
    val isDemo: Boolean
        get() = "demo" == preferences.lastServerAddress()
            .get() && isLoggedIn

    /**
     * Reads modelHolder directly instead of loginState, so the answer never waits for an observer
     * or for the initial null value.
     */
    val isLoggedIn: Boolean
        get() = modelHolder.high == 32

    /**
     * Setting it moves the login part of the state to 32 (logged in) or 16 (logged out), and
     * observers of loginState see the change.
     */
    var loggedIn: Boolean
        get() = isLoggedIn
        set(value) = modelHolder.setHighBits(if (value) 32 else 16)

    /**
     * 16 is the value that isLoggingIn treats as logging in, as opposed to 32 for logged in.
     */
    val isLoggingIn: Boolean
        get() = modelHolder.high == 16


    /**
     * Only connection part 2 counts as connected; every other value gives false.
     */
    val isConnected: Boolean
        get() = modelHolder.low == 2


    /**
     * A null preference value just compares unequal to "live", giving false rather than throwing.
     */
    val isLiveAccount: Boolean
        get() = "live" == preferences.lastServerAddress()
            .get() && isLoggedIn

    fun isLive(): Boolean = isLiveAccount

    /** Set when the user enters the demo from the login screen; the login screens then skip their steps. */
    var isDemoMode = false

    /** Without a session and without stored credentials to restore one, links go through the login screen. */
    fun shouldShowLogin(): Boolean = !sessionActive && !sessionRestorable

    /**
     * isReady, isPushEnabled, sessionActive, isAvailable and the negated isGuest all reduce to
     * isLoggedIn, so changing that test changes every one of them.
     */
    fun isReady(): Boolean = isLoggedIn

    /**
     * The push token is sent as a user setting, which needs a logged-in session.
     */
    fun isPushEnabled(): Boolean = isLoggedIn

    /**
     * The cast holds only while modelHolder's owner is an AccountEvents; any other owner makes
     * this getter throw ClassCastException.
     */
    val loginInfo: AccountEvents
        get() = modelHolder.owner as AccountEvents

    /** The role of the last login (trader or viewer), as the login screen stored it. */
    val role: AccountRole
        get() = AccountRole.fromValue(preferences.lastLoginType().get())

    /** A logged-in session. */
    @get:JvmName("isSessionActive")
    val sessionActive: Boolean
        get() = isLoggedIn

    /** Stored credentials let the session log in again by itself (see AuthListener). */
    val sessionRestorable: Boolean
        get() = loginInfo.credentials != Credentials.instance

    /** A guest session: it has no password of its own to change (the restore page gives one) and no lists to edit. */
    val restricted: Boolean
        get() = isGuest

    /**
     * The raw login part, the same value that isLoggedIn compares with 32 and isLoggingIn with 16.
     */
    val currentLoginState: Int
        get() = modelHolder.high

    /**
     * A guest browses without being logged in.
     */
    val isGuest: Boolean
        get() = !isLoggedIn

    /**
     * Trading needs a logged-in session whose selected account has trading permissions.
     */
    val isTradingEnabled: Boolean
        get() = isLoggedIn && loginInfo.isSelectedAccountActive()

    /**
     * Connection state changes, as the main screen follows them.
     */
    val connectionStatus: LiveData<StateChangeEvent?>
        get() = connectionState

    /**
     * Login state changes, which refresh the main screen's menu.
     */
    val menuStatus: LiveData<StateChangeEvent?>
        get() = loginState

    /**
     * Set when the main screen should go back to its first tab the next time it resumes.
     */
    private var resetTab = false

    /**
     * Reading does not clear the flag; the caller has to call setResetTab(false) after acting on
     * it, or later reads still return true.
     */
    fun shouldResetTab(): Boolean = resetTab

    fun setResetTab(reset: Boolean) {
        resetTab = reset
    }

    /** Depth book links open the order editor, so they follow the trading permission. */
    val isDepthTradingEnabled: Boolean
        get() = isTradingEnabled

    /** The session was closed for a reason the login screen must show (see setSessionClosedReason). */
    fun hasPendingNavigation(): Boolean = sessionClosedReason.value != null

    /**
     * Buying market data asks a live account's holder for a missing city or address first (see
     * BuyDataRepository.shouldShowAdditionalForm); demo users are not asked.
     */
    fun isAdditionalFormEnabled(): Boolean = isLiveAccount

    /** A live login means the user already has a real account, so registration is not offered. */
    fun hasRealAccount(): Boolean = isLiveAccount

    /** A logged-in session serves symbol requests. */
    val isAvailable: Boolean
        get() = isLoggedIn

    /** Handshake answers that demand or offer a newer app version; the login and main screens show them. */
    val requiredUpdate = MutableLiveData<HandshakeResponse>()
    /**
     * Public MutableLiveData written directly by its users, since this class offers no setter for
     * either update field.
     */
    val availableUpdate = MutableLiveData<HandshakeResponse>()
}
