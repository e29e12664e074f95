/*
 * An owner whose lifecycle is always the destroyed, observer-ignoring DestroyedLifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object DestroyedLifecycleOwner : LifecycleOwner {
    override fun getLifecycle(): Lifecycle = DestroyedLifecycle
}
