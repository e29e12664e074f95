/*
 * A view holder that republishes each model passed to bindModel through modelLiveData, so
 * observers see every rebinding. LiveData setValue must run on the main thread, so binding has to
 * happen there.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class LiveDataViewHolder<T : ViewModel>(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    stateManager: StateManager = StateManager()
) : BaseViewHolder<T>(rootView, lifecycleOwner, stateManager) {

    private val mutableModelLiveData = MutableLiveData<T>()

    val modelLiveData: LiveData<T>
        get() = mutableModelLiveData

    override fun onModelChanged() {
        super.onModelChanged()
        mutableModelLiveData.value = model
    }
}
