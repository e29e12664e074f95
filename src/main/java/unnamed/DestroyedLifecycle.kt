/*
 * A lifecycle that is always DESTROYED and silently drops every observer, so nothing registered on
 * it ever receives events.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleObserver

object DestroyedLifecycle : Lifecycle() {
    override fun addObserver(observer: LifecycleObserver) {
        // no op
    }

    override fun removeObserver(observer: LifecycleObserver) {
        // no op
    }

    override fun getCurrentState() = State.DESTROYED
}
