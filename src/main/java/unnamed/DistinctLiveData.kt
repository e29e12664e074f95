/*
 * Forwards a source's values but drops any that compare equal to the last value it forwarded. That
 * last value is held in throttler and updated in dispatchValue, just before this LiveData's own
 * value is set.
 */
package unnamed

import androidx.lifecycle.LiveData

class DistinctLiveData<T>(
    data: LiveData<T>,
    private val compare: (T, T) -> Boolean
) : LiveSourceBinding<T, T>(data) {

    private val throttler = ValueHolder.createSafeValue<T>()

    private fun dispatchValue(value: T) {
        throttler.setValueSafely(value)
        this.value = value
    }

    // Dispatches a value only when it differs from the last dispatched one
    override fun onSourceChanged(value: T) {
        throttler.foldValue(
            ifValueExists = { old ->
                if (!compare(old, value)) {
                    dispatchValue(value)
                }
            },
            ifValueNotExists = {
                dispatchValue(value)
            }
        )
    }
}
