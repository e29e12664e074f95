/*
 * A process-wide holder of three factories, reached only through companion calls that delegate to
 * one private instance. FactoryBuilder must fill the factories before any screen is created;
 * otherwise the unset lateinit factory makes the matching create call throw.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * Creates view holders, their view models and screen delegates.
 * Assign [ViewHolderFactory], corresponding [ViewModelFactory] and [DelegatesFactory] through [FactoryBuilder].
 */
class ViewHolderRegistry private constructor() {
    lateinit var viewHolderFactory: ViewHolderFactory
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var delegatesFactory: DelegatesFactory

    companion object {
        private val instance = ViewHolderRegistry()

        fun createBuilder() = FactoryBuilder(instance)

        fun validateToken(screenToken: String) {
            // currently does nothing
        }

        fun createViewHolders(
            screenFragment: ScreenView,
            token: String,
            landscape: Boolean,
            rootView: View
        ): List<BaseViewHolder<out ViewModel>> {
            // The screen token is passed to the factory as its guid argument.
            return instance.viewHolderFactory.createViewHolders(
                rootView = rootView,
                screenFragment = screenFragment,
                guid = token,
                landscape = landscape
            )
        }

        fun createViewModel(
            screenFragment: ScreenView,
            viewHolderToken: String,
            landscape: Boolean
        ): ViewModel {
            // Both base fragments pass the canonical name of the holder's class as
            // viewHolderToken.
            return instance.viewModelFactory.createViewModel(
                screenFragment = screenFragment,
                viewHolderTokenWithScreenTokenPrefix = viewHolderToken,
                landscape = landscape
            )
        }

        /**
         * Called from BaseScreenFragment.onAttach; dialog fragments never request a delegate.
         */
        fun createDelegate(screenFragment: BaseScreenFragment): UiCallbacks {
            return instance.delegatesFactory.createDelegate(screenFragment)
        }
    }
}
