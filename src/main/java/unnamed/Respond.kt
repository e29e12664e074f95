/*
 * Pairs a LiveData with a handler for new values. It can also flatten a LiveData of such pairs
 * into one pair: its value follows the current inner LiveData, and its response goes to the
 * current inner handler.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.respond(response: (T) -> Unit) = RespondLiveData(this, response)
/**
 * block sees the new value before it is stored; storing it then notifies observers.
 */
fun <T> MutableLiveData<T>.respond(block: (T) -> Unit): RespondLiveData<T> = RespondLiveData(this, {
    block(it)
    value = it
})
/**
 * The upcast selects the LiveData overload, so the response only calls setValue and doesn't run
 * the wrapping overload above.
 */
fun <T> MutableLiveData<T>.respond(): RespondLiveData<T> = (this as LiveData<T>).respond(this::setValue)

@Suppress("UNCHECKED_CAST")
fun <T> LiveData<RespondLiveData<T>>.toRespond() = RespondLiveData(value = map { it.value }.flatten(), response = {
    (value as? RespondLiveData<T> ?: run {
        // Observing once activates the source so that its current value gets computed
        observeForever(NoOpObserver)
        // Removed at once, so the temporary activation doesn't keep the source observed.
        removeObserver(NoOpObserver)
        value as RespondLiveData<T>
    }).response(it)
})

/**
 * Alias of toRespond.
 */
fun <T> LiveData<RespondLiveData<T>>.flattenRespond() = toRespond()
