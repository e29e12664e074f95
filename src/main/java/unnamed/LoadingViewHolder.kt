/*
 * A view holder with a private loading flag, created through LiveDataFactory. The flag is true
 * from after super.onStart until just before super.onStop.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

abstract class LoadingViewHolder<T : ViewModel>(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    stateManager: StateManager
) : BaseViewHolder<T>(rootView, lifecycleOwner, stateManager) {

    private val loading = LiveDataFactory.mutableOf(false)

    override fun onStart() {
        super.onStart()
        loading.value = true
    }

    override fun onStop() {
        loading.value = false
        super.onStop()
    }

}
