/*
 * A LiveData that computes and publishes its value the first time it gains an active observer;
 * later activations keep that value.
 */
package unnamed

import androidx.lifecycle.LiveData

abstract class LazyLiveData<T> : LiveData<T>() {

    private var loaded = false

    protected abstract fun compute(): T

    override fun onActive() {
        ensureLoaded()
        super.onActive()
    }

    protected open fun publishValue() {
        value = compute()
    }

    private fun ensureLoaded() {
        // The flag is claimed under the lock so that only one caller publishes; the computation
        // itself runs outside the lock.
        synchronized(this) {
            if (loaded) return
            loaded = true
        }

        publishValue()
    }
}
