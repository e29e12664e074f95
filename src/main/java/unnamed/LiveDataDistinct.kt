/*
 * Wraps the receiver in DistinctLiveData, comparing with == unless another compare function is
 * passed.
 */
package unnamed

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.distinct(compare: (T, T) -> Boolean = { lhs, rhs -> lhs == rhs }): LiveData<T> =
    DistinctLiveData(this, compare)
