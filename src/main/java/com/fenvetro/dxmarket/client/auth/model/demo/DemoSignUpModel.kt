/*
 * Builds a short-mode sign-up request from the registration form and runs it, reporting progress
 * and outcome through two LiveData values. Loading becomes true when the action is no longer up to
 * date and false when it goes inactive. A default error record counts as success: the user id is
 * tracked, the demo credentials are saved for a later login, and the main screen opens. Any other
 * outcome stores the error code, and every code except the SMS-verification one is also shown
 * through the config store.
 */
package com.fenvetro.dxmarket.client.auth.model.demo

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.analytics.DefaultTracker
import com.fenvetro.dxmarket.client.auth.PhoneFormatter
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler
import com.fenvetro.dxmarket.client.util.LiveObjectListener
import com.fenvetro.dxmarket.client.util.extensions.cast
import unnamed.LiveObject
import unnamed.ConnectionHelper
import unnamed.InternalRegistrationData
import unnamed.LiveDataFactory
import unnamed.ServerSelector
import unnamed.SignUpAction
import unnamed.SignUpModeEnum
import unnamed.SignUpResponseTO
import unnamed.SignUpTO

open class DemoSignUpModel(private val app: DXMarketApplication) {

    private val loadingState = LiveDataFactory.mutableOf(false)
    private val errorMessage = LiveDataFactory.mutableOf("")

    private val requestHelper = ServerSelector(app)
    private val demoRegistrationRepository = app.dataComponent.get(DemoRegistrationRepository::class.java)

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getRequestHelper() = requestHelper

    fun signUp(data: InternalRegistrationData) {
        val signUpTO = SignUpTO()
        with(signUpTO) {
            setMode(SignUpModeEnum.SHORT)
            email = data.email
            password = data.password
            putParam("city", data.city)
            putParam("address", data.address)
            putParam("domain", "VIEWER")
            // The phone number is passed through PhoneFormatter; the other fields are sent as
            // entered.
            putParam("phone", PhoneFormatter.format(data.phone))
            putParam("name", data.firstName)
            putParam("surname", data.surname)
            // The code parameter is added only when present, so a null code leaves it out of the
            // request.
            data.code?.run { putParam("code", this) }
        }
        // A new connection helper, with a DisconnectHandler, is made for each sign-up call.
        val serviceContext = ConnectionHelper(app, DisconnectHandler(app))
        SignUpAction(serviceContext, object : LiveObjectListener() {
            override fun becomeNotUpToDate(liveObject: LiveObject?) = getLoadingState().setValue(true)

            override fun becomeInactive(liveObject: LiveObject?) = getLoadingState().setValue(false)

            override fun dataChanged(liveObject: LiveObject) {

                val errorDetails = liveObject.record.cast<SignUpResponseTO>().errorTO

                // A default error record is the success path.
                if (errorDetails.isDefault) {
                    app.appComponentHolder.isSignUpCompleted = true
                    app.analytics
                        .target
                        .trackUserId(DefaultTracker.getUserId(app), signUpTO.email)

                    // Saved before navigation, so the repository already holds the credentials and
                    // the login flag when the main screen opens.
                    demoRegistrationRepository.saveDemoCredentialsForFutureLogin(signUpTO.email, signUpTO.password)
                    app.createNavigation().openMain()
                } else if (errorDetails.errorCode == "error_need_sms_verification") {
                    // Only records the code; unlike the two branches below, no error is shown
                    // here.
                    getErrorMessage().setValue(errorDetails.errorCode)
                } else if (errorDetails.errorCode == "error_sign_up_phone_not_confirmed") {
                    getErrorMessage().setValue(errorDetails.errorCode)
                    app.configStore.showError(errorDetails)
                } else {
                    // Handled the same way as the phone-not-confirmed branch.
                    getErrorMessage().setValue(errorDetails.errorCode)
                    app.configStore.showError(errorDetails)
                }
            }
        }, signUpTO).start()
    }
}
