/*
 * A factory for MutableLiveData with a starting value, callable from Java.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    /**
     * A live data that starts with [value] already set, so observers get it at once.
     */
    @JvmStatic
    fun <T> mutableOf(value: T): MutableLiveData<T> = MutableLiveData(value)
}
