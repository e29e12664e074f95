package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

class LogoutNavigationHandler(private val app: GedikBaseApplication) : NavigationHandler<RegistrationNavigation> {

    override fun getRequestType(): Class<RegistrationNavigation> = RegistrationNavigation::class.java

    override fun openTyped(activity: AppCompatActivity, request: RegistrationNavigation) {
        logout(activity, request)
    }

    /**
     * Login flag, auth, data, monitors and preferences are cleared before the next screen starts,
     * so it starts without a session. The screen finishes first, so its observer of the login state
     * starts no login screen of its own.
     */
    private fun logout(activity: AppCompatActivity, request: RegistrationNavigation) {
        activity.finish()
        app.appComponentHolder.loggedIn = false
        // app must also be a DXMarketApplication, or this cast throws ClassCastException.
        app.configureHttpClient().removeActiveObject(app as DXMarketApplication)
        app.configureHttpClient().state = 1
        app.authComponent.clear()
        val transport = app.transportServiceManager.getTransport()
        val reportingInitializer = app.getVendorFactory().createResumeRequest(app, null, transport)
        reportingInitializer.start()
        app.dataComponent.clear()
        app.monitorHolder.stop()
        app.preferencesStore.clear()
        app.setVersionLabel("")

        val intent = app.getVendorFactory().createIntent(activity, request.loginScreenType.name)
        activity.startActivity(intent)
    }
}
