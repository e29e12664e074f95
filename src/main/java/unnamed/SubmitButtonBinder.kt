/*
 * Binds the login submit button and the secondary controls below it. The submit button, found with
 * a strict type check, calls the model's login and hides the keyboard. Its loading state is fed
 * from the model's submitEnabled LiveData through LoadingButtonObserver. For each model emitted, a
 * deduplicated observer on the login state rebinds the subtitle link and the secondary button, so
 * their text and click actions match the latest login type.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.navigation.LoginTypeInfoAction
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.view.LoadingButton

class SubmitButtonBinder(rootView: View, viewLifecycleOwner: LifecycleOwner) :
        OsmanLoginBaseViewHolder(rootView, viewLifecycleOwner) {

    private val subtitleView: TextView = rootView.findViewById(R.id.linkTextView)
    private val secondaryButton: Button = rootView.findViewById(R.id.registerBtn)
    /**
     * Throws a RuntimeException if loginBtn is missing or is not a LoadingButton, naming the
     * resource or the class found.
     */
    private val submitButton = rootView.findViewById<View?>(R.id.loginBtn)
            .let {
                when (it) {
                    is LoadingButton -> it
                    null             ->
                        throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(R.id.loginBtn)}")
                    else             ->
                        throw RuntimeException("Wrong id. Found: ${it::class.java.canonicalName}")
                }
            }

    init {
        submitButton.setOnClickListener {
            onSubmitClicked(this, submitButton,it)
        }

        // LoadingStateSelector picks submitEnabled from each emitted model. The result is combined
        // with the button's attached-state LiveData before reaching LoadingButtonObserver.
        modelLiveData.map(LoadingStateSelector)
                .flatten()
                .switchOn(submitButton.toAttachedLiveData())
                .subscribe(LoadingButtonObserver(submitButton))

        // Observers registered here stay active until viewLifecycleOwner is destroyed.
        modelLiveData.observe(viewLifecycleOwner, TypedObserver<OsmanLoginScreenViewModel> { loginViewModel ->
            observeSwitcher(viewLifecycleOwner, this, loginViewModel)
        })
    }

    private fun onSubmitClicked(holder: SubmitButtonBinder, loadingButton: LoadingButton, view: View) {
        holder.model.login()
        loadingButton.hideKeyboard()
    }

    private fun observeSwitcher(viewLifecycleOwner: LifecycleOwner, holder: SubmitButtonBinder, loginViewModel: OsmanLoginScreenViewModel) {
        distinctUntilChanged(loginViewModel.stateLiveData
                .liveData)
                .observe(viewLifecycleOwner, TypedObserver<LoginType> { loginType ->
                    bindSwitcher(holder, loginType)
                })
    }

    /**
     * Both click listeners are replaced on every state change and capture that loginType, so a
     * click acts on the state seen at the last bind.
     */
    private fun bindSwitcher(holder: SubmitButtonBinder, loginType: LoginType) {
        holder.subtitleView.setOnClickListener {
            onLinkClicked(holder, loginType, it)
        }

        // A member state shows login_btn_cancel, and any other state shows login_btn_enter.
        holder.secondaryButton.setText(
                if (loginType.isMember)
                    holder.getString3(R.string.login_btn_cancel)
                else
                    holder.getString3(R.string.login_btn_enter)
        )

        holder.secondaryButton.setOnClickListener {
            onSecondaryClicked(loginType, holder, it)
        }
    }

    private fun onLinkClicked(holder: SubmitButtonBinder, loginType: LoginType, view: View) {
        holder.application.navigator
                .navigate(LoginTypeInfoAction(loginType.isMember))
    }

    private fun onSecondaryClicked(loginType: LoginType, holder: SubmitButtonBinder, view: View) {
        // A member state calls deactivate on the model, and any other state calls activate.
        if (loginType.isMember) {
            holder.model.deactivate()
        } else {
            holder.model.activate()
        }
    }
}
