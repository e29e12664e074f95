/*
 * Adapts a typed callback into a lifecycle Observer of a nullable type, so the callback only ever
 * receives non-null values and needs no null checks.
 */
package unnamed

import androidx.lifecycle.Observer

/**
 * Hands each non-null value to onValue; null values are skipped.
 */
class NonNullObserver<T : Any>(private val onValue: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) onValue(value)
    }
}
