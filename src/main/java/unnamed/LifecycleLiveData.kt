/*
 * Extension that wraps this Lifecycle in a new LifecycleStateLiveData on each call.
 */
package unnamed

import androidx.lifecycle.Lifecycle

fun Lifecycle.toStateLiveData(): LifecycleStateLiveData {
    return LifecycleStateLiveData(this)
}
