/*
 * Adds an observer that forwards this lifecycle's start, stop, resume, pause and destroy events to
 * the receiver. ON_CREATE and ON_ANY are ignored, and the observer is never removed here.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun Lifecycle.bindViewHolderEvents(viewHolderEventsReceiver: ViewHolderEventsReceiver) {
    addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> viewHolderEventsReceiver.onStart()
            Lifecycle.Event.ON_STOP -> viewHolderEventsReceiver.onStop()
            Lifecycle.Event.ON_RESUME -> viewHolderEventsReceiver.onResume()
            Lifecycle.Event.ON_PAUSE -> viewHolderEventsReceiver.onPause()
            Lifecycle.Event.ON_DESTROY -> viewHolderEventsReceiver.onDestroy()
            else -> Unit
        }
    })
}
