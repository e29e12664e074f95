/*
 * Wraps a source so that values failing predicate, or null values, are never re-emitted.
 */
package unnamed

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = FilteredLiveData(this, predicate)
fun <T> LiveData<T?>.nonNull(): LiveData<T> = NonNullLiveData(this)
