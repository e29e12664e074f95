/*
 * Returns the view model for one view holder, identified by its token and the orientation.
 */
package unnamed

import androidx.lifecycle.ViewModel

interface ViewModelFactory {
    fun createViewModel(
        screenFragment: ScreenView,
        viewHolderTokenWithScreenTokenPrefix: String,
        landscape: Boolean
    ): ViewModel
}
