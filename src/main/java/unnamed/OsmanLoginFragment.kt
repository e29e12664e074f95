/*
 * Login screen fragment that inflates om_fragment_login and builds the eight view holders that
 * bind it. The login view model and agreement model are passed on to the agreement binder. After
 * onCreate it posts a check of app.versionLabel: one value opens the SMS login, two others show an
 * invalid-credentials message, and the label is cleared so each case acts once. Every onStart
 * refreshes and resets the login view model, and back navigation is disabled.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity

class OsmanLoginFragment : BaseFragment() {
    /**
     * Both lateinit models must be assigned before createViewHolders reads them; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var osmanLoginViewModel: OsmanLoginScreenViewModel
    lateinit var osmAgreementModel: AgreementModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postLoginCheck()
    }

    private fun postLoginCheck() {
        // Posting with zero delay defers the check until the main looper finishes its current
        // work, including the rest of onCreate.
        Handler(Looper.getMainLooper()).postDelayed({ checkLoginErrors() }, 0)
    }

    private fun checkLoginErrors() {
        val bloqueioSMS = app.versionLabel == "error_sms_verification"
        val invalidSms = app.versionLabel == "error_auth_data_invalid" || app.versionLabel == "error_auth_invalid_otp"
        val minhaConta = (app.accountEvents.userName)

        // The remember-me preference is reset to false on every check, whichever branch follows.
        app.preferences.rememberMeSelectedForLogin().set(false)

        // versionLabel is cleared before acting, so a later check does not repeat the navigation
        // or the message. For example, "error_auth_invalid_otp" shows the message once. Labels
        // matching none of the three strings are left untouched.
        if (bloqueioSMS) {
            app.versionLabel = ""
            app.navigator.navigate(SmsLoginRequest(minhaConta))
        } else if (invalidSms) {
            app.versionLabel = ""
            app.configStore.showFormattedMessage(R.string.m84_login_field_invalid_credentials)
        }
    }

    override fun layoutId(): Int {
        return R.layout.om_fragment_login
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        // This cast throws ClassCastException if the fragment is hosted by any other activity
        // type.
        val loginActivity: OsmanLoginActivity = requireActivity() as OsmanLoginActivity

        return listOf(
            ToolbarBinder(loginActivity, rootView, this),
            OsmanLoginFormHolder(rootView, osmAgreementModel, viewLifecycleOwner),
            OsmanLoginViewHolder(rootView, viewLifecycleOwner),
            FooterLinksBinder(this, rootView, viewLifecycleOwner),
            SubmitButtonBinder(rootView, viewLifecycleOwner),
            LoginSessionBinder(rootView, viewLifecycleOwner),
            LoginStatusBinder(rootView, viewLifecycleOwner),
            AgreementCheckBinder(rootView, osmanLoginViewModel, osmAgreementModel, viewLifecycleOwner),
        )
    }

    override fun inject() {
        getOsmanApplication().appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to the screen, so the login state is refreshed
        // and reset each time it becomes visible.
        osmanLoginViewModel.refresh()
        osmanLoginViewModel.resetLogin()
    }

    override fun isBackNavigationEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
