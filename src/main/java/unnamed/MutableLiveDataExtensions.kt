/*
 * Sets the value and returns the same instance, so it can be chained where the LiveData is built.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.withValue(value: T): MutableLiveData<T> {
    this.value = value
    return this
}
