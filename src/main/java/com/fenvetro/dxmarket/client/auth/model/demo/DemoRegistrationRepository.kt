/*
 * Holds demo credentials in memory between sign-up and a later login. Saving sets the login flag.
 * Clearing resets both strings to empty and the flag to false, so the flag is true only after a
 * save that has not been followed by a clear.
 */
package com.fenvetro.dxmarket.client.auth.model.demo

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository

class DemoRegistrationRepository(app: DXMarketApplication) : DefaultRepository {
    var shouldLoginWithDemoCredentials = false
    var demoLogin = ""
    var demoPassword = ""

    fun saveDemoCredentialsForFutureLogin(login: String, password: String) {
        demoLogin = login
        demoPassword = password

        shouldLoginWithDemoCredentials = true
    }

    fun clearDemoCredentials() {
        demoLogin = ""
        demoPassword = ""

        shouldLoginWithDemoCredentials = false
    }
}
