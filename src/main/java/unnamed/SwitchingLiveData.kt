package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Proxy live data that repeats the values of the live data most recently emitted by the source.
 */
internal class SwitchingLiveData<T>(source: LiveData<LiveData<T>>) : LiveSourceBinding<LiveData<T>, T>(source) {
    override fun onSourceChanged(value: LiveData<T>) {
        // Each new inner LiveData replaces the previous one, whose observer is removed first.
        setCurrentSource(value)
    }

    private var currentSource: LiveData<T>? = null

    /**
     * Observes forever, so the inner source must be detached on inactivity to avoid leaks.
     */
    private val sourceObserver: Observer<T> = Observer<T> {
        value = it
    }

    @MainThread
    override fun onInactive() {
        super.onInactive()
        // Detaches the inner source when there are no observers; it is reattached only when the
        // outer source emits again.
        setCurrentSource(null)
    }

    private fun setCurrentSource(source: LiveData<T>?) {
        currentSource?.run { removeObserver(sourceObserver) }
        currentSource = source
        source?.observeForever(sourceObserver)
    }
}
