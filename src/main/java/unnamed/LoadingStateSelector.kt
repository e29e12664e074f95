package unnamed

import androidx.lifecycle.LiveData

/**
 * Selects the loading LiveData so it can be flattened into one stream.
 */
internal object LoadingStateSelector : Function1<LoginViewModel3, LiveData<Boolean>> {
    override fun invoke(viewModel: LoginViewModel3): LiveData<Boolean> {
        return viewModel.submitEnabled
    }
}
