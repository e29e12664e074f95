/*
 * Screen model for login that puts a thin face over the login model. The title, the remember flag,
 * the pending agreements and the in-progress flag are all read or written through the login model.
 * refresh clears inputs and error text inherited from the base screen model, and resetPassword
 * opens restore through the app navigator.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.fenvetro.mobtr.api.ElementList
import com.fenvetro.dxmarket.client.navigation.RestorePasswordNavigationRequest
import com.fenvetro.dxmarket.client.util.isRealAccountMode
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class OsmanLoginScreenViewModel(override val app: OsmanApplication,
                                   private val loginModel: OsmanLoginViewModel,
                                   notificationModel: MessageEvents) : LoginScreenViewModel(app, loginModel, notificationModel) {

    /**
     * Passes straight through to the login model, which reads the title of the login type now
     * selected in the switcher.
     */
    fun getTitleRes(): Int {
        return loginModel.getTitleRes()
    }

    /** The support line the login toolbar's help button dials. */
    val supportPhoneResId: Int
        get() = R.string.support_phone

    /** The agreements the server asked the user to accept at the last login. */
    val pendingAgreements: LiveData<ElementList>
        get() = loginModel.getAcceptedAgreementsLive()

    fun getLoginInfo(): Credentials {
        // Throws ClassCastException if the application's login info is not an OsmanLoginInfo.
        return (app.getAccountEvents() as OsmanLoginInfo).credentials
    }



    /**
     * The "remember" flag is stored as rememberLogin on the login model.
     */
    fun setRememberLogin(value: Boolean) {
        loginModel.rememberLogin = value
    }

    /**
     * Clears only the in-progress flag, through the login model's public wrapper; inputs and error
     * text stay as they are.
     */
    fun resetLogin() {
        loginModel.setLoginInProgress2(false)
    }

    /**
     * Clears the password, the code and the error text, so a returning user starts from a clean
     * form; the login itself is kept.
     */
    fun refresh() {
        passwordInput.update(InputState("", false))
        codeInput.update(InputState("", false))
        errorText.value = ""
    }

    /** Opens password restore, the live form while the app is in real-account mode. */
    override fun resetPassword() = app.navigator.navigate(RestorePasswordNavigationRequest(isRealAccountMode(app)))



}
