/*
 * Emits converter's result for every source value, repeats included, and emits nothing until the
 * source has a value.
 */
package unnamed

import androidx.lifecycle.LiveData

class MappedLiveData<I, O>(
    data: LiveData<I>,
    private val converter: (I) -> O
) : LiveSourceBinding<I, O>(data) {

    override fun onSourceChanged(value: I) {
        this.value = converter(value)
    }
}
