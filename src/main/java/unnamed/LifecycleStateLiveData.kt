/*
 * LiveData that mirrors a Lifecycle's current state as a LifecycleState, starting at NONEXISTENT.
 * It observes the lifecycle only while it has active observers. When the observer is added, the
 * lifecycle replays events up to its current state, so the value catches up on each activation.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData

class LifecycleStateLiveData(
    private val lifecycle: Lifecycle
) : LiveData<LifecycleState>() {

    init {
        value = LifecycleState.NONEXISTENT
    }

    private val observer = LifecycleEventObserver { _, event ->
        value = when (event) {
            // Each event maps to the state entered after it, so ON_STOP falls back to CREATED and
            // ON_PAUSE falls back to STARTED.
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP -> LifecycleState.CREATED
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_PAUSE -> LifecycleState.STARTED
            Lifecycle.Event.ON_RESUME -> LifecycleState.RESUMED
            Lifecycle.Event.ON_DESTROY, Lifecycle.Event.ON_ANY -> LifecycleState.NONEXISTENT
        }
    }

    override fun onActive() {
        super.onActive()
        lifecycle.addObserver(observer)
    }

    override fun onInactive() {
        lifecycle.removeObserver(observer)
        super.onInactive()
    }

}
