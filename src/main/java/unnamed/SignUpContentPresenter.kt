/*
 * Drives the registration screen: it supplies the layout and two view holders, one for the form
 * and one for the alert. Events go first to a visitor that handles sign-up requests. Such a
 * request starts a SignUpAction whose observer reads the response record. On success it saves the
 * login and tells the components to show the dialog; otherwise it shows the error. Events the
 * visitor does not accept fall back to the base presenter.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.auth.AuthPresenter
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler
import com.fenvetro.dxmarket.client.ui.auth.registration.viewholder.GedikRegistrationAlertViewHolder
import com.fenvetro.dxmarket.client.ui.auth.registration.viewholder.GedikRegistrationViewHolder
import com.fenvetro.dxmarket.client.ui.auth.signup.SignUpRequest
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

class SignUpContentPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : AuthPresenter(context, lifecycleOwner) {

    /**
     * The visitor is created once per presenter and holds this presenter, so its observers can
     * reach gedikApplication and notifyComponents.
     */
    private val eventHandler = SignUpEventHandler(context, this)

    /**
     * The override reads super.getApplication() through gedikApplication, so it does not recurse.
     */
    override fun getApplication() = gedikApplication

    /**
     * The cast throws ClassCastException if the base application is not a GedikBaseApplication.
     */
    protected val gedikApplication: GedikBaseApplication
        get() = super.getApplication() as GedikBaseApplication

    fun setTitle(title: String) {
        // Does nothing.
    }

    /**
     * GedikRegistrationAlertViewHolder is built here so that it receives the SHOW_DIALOG_TAG
     * notification sent after a successful sign-up.
     */
    override fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
        return arrayOf(
            GedikRegistrationViewHolder(
                context,
                resultView,
                this
            ),
            GedikRegistrationAlertViewHolder(
                context,
                resultView,
                this
            )
        )
    }

    /**
     * The login is kept as the last login, which the login screen offers next time.
     */
    override fun onLoggedIn(login: String?) {
        // A null login is passed straight to the preference.
        gedikApplication.preferences.lastLogin().set(login)
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.sign_up_content
    }

    override fun handle(event: Visitable): Boolean {
        // The || operator means super.handle runs only when the visitor's accept returns false.
        return event.accept(eventHandler) || super.handle(event)
    }

    private inner class SignUpEventHandler(
        val context: Context,
        val presenter: SignUpContentPresenter
    ) : AbstractVisitor() {
        /**
         * The connection helper, the observer and the request data taken from the form are
         * assembled fresh for each request before the action starts.
         */
        override fun visit(event: SignUpRequest): Boolean {

            SignUpAction(
                ConnectionHelper(context, DisconnectHandler(presenter.gedikApplication)),
                SignUpResponseObserver(
                    presenter,
                    event
                ),
                event.formData.request()
            ).start()

            // The request counts as handled as soon as the action is started, before any response
            // arrives.
            return true
        }

        private inner class SignUpResponseObserver(
            private val presenter: SignUpContentPresenter,
            private val event: SignUpRequest
        ) : ControllerDataListener() {

            override fun dataChanged(liveData: LiveObject) {
                // The cast assumes the observed record is a SignUpResponseTO, and any other type
                // throws ClassCastException.
                val response = liveData.record as SignUpResponseTO
                // A default error object is taken as success, and the login from the submitted
                // form becomes the last login.
                if (response.errorTO.isDefault) {
                    presenter.gedikApplication.preferences.lastLogin().set(event.formData.login())
                    presenter.notifyComponents(GedikRegistrationAlertViewHolder.SHOW_DIALOG_TAG)
                } else {
                    // Any non-default error is passed to the config store for display, and the
                    // stored login is left unchanged.
                    presenter.gedikApplication.configStore.showError(response.errorTO)
                }
            }
        }
    }
}
