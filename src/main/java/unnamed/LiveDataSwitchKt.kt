/*
 * Flattens nested LiveData into the values of whichever inner LiveData arrived last.
 */
package unnamed

import androidx.lifecycle.LiveData

fun <T : Any?> LiveData<LiveData<T>>.flatten(): LiveData<T> {
    return SwitchingLiveData(this) as LiveData<T>
}
