package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Login screen holder; the bound login model is also published as live data, so a holder can
 * react to every model it is given.
 */
abstract class OsmanLoginBaseViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
        BaseViewHolder<LoginViewModel3>(rootView, lifecycleOwner) {

    private val modelData = MutableLiveData<LoginViewModel3>()

    val modelLiveData: LiveData<LoginViewModel3>
        get() = modelData

    override fun onModelChanged() {
        modelData.value = model
    }

    fun getString3(resId: Int): String = getString(resId)
}
