/*
 * Maps a login view model to its submitEnabled LiveData, which SubmitButtonBinder feeds into the
 * button's loading state.
 */
package unnamed

import androidx.lifecycle.LiveData

internal object LoadingStateSelector : Function1<OsmanLoginScreenViewModel, LiveData<Boolean>> {
    override fun invoke(viewModel: OsmanLoginScreenViewModel): LiveData<Boolean> {
        return viewModel.submitEnabled
    }
}
