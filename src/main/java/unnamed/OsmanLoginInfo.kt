package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * Keeps its own credentials, read from the base class at creation, replaced on each login result
 * and reset to the empty instance on logout.
 */
class OsmanLoginInfo(app: DXMarketApplication) : AccountEvents(app) {

    private var credentials: Credentials = Credentials.instance

    init {
        credentials = super.getCredentials()
    }

    override fun visitWithCredentials(
        secure: Boolean,
        credentials: Credentials,
        result: AuthResult
    ) {
        super.visitWithCredentials(secure, credentials, result)
        this.credentials = credentials
    }

    /**
     * The base visitSimple is not called; logout() runs before the local copy is reset.
     */
    override fun visitSimple(authResult: AuthResult?) {
        logout()
        credentials = Credentials.instance
    }

    // Credentials as reported by the base class, bypassing the locally tracked ones
    fun getBaseCurrentCredentials(): Credentials = super.getCredentials()

    override fun getCredentials(): Credentials = credentials

}
