package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Keeps its own credentials, read from the base class at creation, replaced on each login result
 * and reset to EMPTY on logout.
 */
class OsmanLoginInfo(app: DXMarketApplication) : AccountEvents(app) {

    private var credentials: Credentials = Credentials.EMPTY

    init {
        credentials = super.getCurrentCredentials()
    }

    override fun onLoginResult(
        isFinalResult: Boolean,
        credentials: Credentials,
        result: AuthResult
    ) {
        super.onLoginResult(isFinalResult, credentials, result)
        this.credentials = credentials
    }

    /**
     * The base onLogoutResult is not called; logout() runs before the local copy is reset.
     */
    override fun onLogoutResult(authResult: AuthResult?) {
        logout()
        credentials = Credentials.EMPTY
    }

    // Credentials as reported by the base class, bypassing the locally tracked ones
    fun getBaseCurrentCredentials(): Credentials = super.getCurrentCredentials()

    override fun getCurrentCredentials(): Credentials = credentials

}
