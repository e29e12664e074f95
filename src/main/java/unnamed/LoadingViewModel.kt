/*
 * Base view model with a read-only loading flag that starts true and becomes false when the view
 * model is cleared. Only this class can write the flag.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

abstract class LoadingViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingState = LiveDataFactory.mutableOf(true)

    protected val loading: LiveData<Boolean>
        get() = loadingState

    override fun onCleared() {
        loadingState.value = false
        super.onCleared()
    }

}
