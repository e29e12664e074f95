package unnamed

import androidx.lifecycle.LiveData

/**
 * Bundles an observable value with the action that handles a response to it.
 */
data class RespondLiveData<T>(
    val value: LiveData<T>,
    val response: (T) -> Unit
)
