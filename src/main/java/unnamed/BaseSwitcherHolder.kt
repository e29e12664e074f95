/*
 * Binds a LoginTypeSwitcher view to the holder's model. At construction the id from switcherId is
 * looked up in the root view. A switcher gets a forever observer on modelLiveData, while a missing
 * or wrong-typed view throws at once. On each model change the observer pushes the model's login
 * settings into the switcher and hands it a flattened stream of the login type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.type.switcher.LoginTypeSwitcher

abstract class BaseSwitcherHolder<T : LoginScreenViewModel>(
    rootView: View, lifecycleOwner: LifecycleOwner
) : BaseScreenHolder<T>(rootView, lifecycleOwner) {

    /**
     * This is read in this base class's init block, before subclass initializers run, so an
     * override must return its id without depending on subclass fields, for example through a
     * getter.
     */
    abstract val switcherId: Int

    init {
        val targetId = switcherId
        val switcher =
            rootView.findViewById<View>(targetId)
        when (switcher) {
            is LoginTypeSwitcher -> modelLiveData.observeForever(
                SwitcherUpdateObserver(
                    switcher,
                    this
                )
            )
            // getResourceName puts the id's resource name in the message; for an id that is not a
            // resource it throws Resources.NotFoundException instead.
            null -> throw RuntimeException(
                "View not found! " + rootView.context.resources.getResourceName(
                    targetId
                )
            )
            else -> throw RuntimeException("Wrong id. Found: ${switcher::class.java.canonicalName}")
        }
    }

    /**
     * Holds the stateLiveData accessor as a function value so the observer can map the model
     * stream to a login-type stream.
     */
    private object StateSelector {
        val select: (LoginScreenViewModel) -> RespondLiveData<LoginType> =
            LoginScreenViewModel::stateLiveData
    }

    private class SwitcherUpdateObserver(private val switcherView: View, private val holder: BaseSwitcherHolder<*>) :
        Observer<LoginScreenViewModel> {

        override fun onChanged(viewModel: LoginScreenViewModel) {
            (switcherView as LoginTypeSwitcher).run {
                setSwitcherItems(viewModel.loginSettings)
                // Maps each model to its stateLiveData and flattens the result into one stream
                // that follows the current model's login type; a new mapped stream is built on
                // every onChanged call.
                setType(holder.modelLiveData.map(StateSelector.select).flattenRespond())
            }
        }
    }
}
