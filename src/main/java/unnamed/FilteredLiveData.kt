/*
 * Re-emits only the source values that pass predicate. A rejected value leaves the last accepted
 * one as the current value.
 */
package unnamed

import androidx.lifecycle.LiveData

class FilteredLiveData<T>(
    data: LiveData<T>,
    private val predicate: (T) -> Boolean
) : LiveSourceBinding<T, T>(data) {

    override fun onSourceChanged(value: T) {
        if (predicate(value)) {
            this.value = value
        }
    }
}
