package unnamed

import androidx.lifecycle.LiveData

/**
 * Bundles an observable value with the action that handles a response to it.
 */
data class RespondLiveData<T>(
    val value: LiveData<T>,
    val response: (T) -> Unit
) {
    /** The observed value under the name several callers read it by. */
    val liveData: LiveData<T> get() = value

    fun respond(newValue: T) = response(newValue)

    fun update(newValue: T) = response(newValue)

    /** Changes the current value in place through block, then hands it to response. */
    fun update(block: (T) -> Unit) = response(value.requireValue().also(block))
}
