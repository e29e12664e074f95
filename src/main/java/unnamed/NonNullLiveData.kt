/*
 * Re-emits only non-null source values; a null leaves the last non-null value in place.
 */
package unnamed

import androidx.lifecycle.LiveData

class NonNullLiveData<T>(
    data: LiveData<T?>
) : LiveSourceBinding<T?, T>(data) {

    override fun onSourceChanged(value: T?) {
        if (value != null) {
            this.value = value
        }
    }
}
