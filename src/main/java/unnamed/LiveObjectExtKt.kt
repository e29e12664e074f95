package unnamed

import com.fenvetro.mobtr.api.TransferObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Produces Flow of [LiveObjectEvent]s based on [LiveObject] listener subscription.
 * The listener is added while the flow has subscribers and removed when [scope] is cancelled.
 *
 * @param emitLastValue if set to true current value of the live object will be emitted on subscription
 * @param scope scope in which the subscription lives
 *
 */
fun <T : TransferObject> LiveObject.asEventFlow(
    scope: CoroutineScope,
    emitLastValue: Boolean
): Flow<LiveObjectEvent<T>> {
    // tryEmit never suspends here. With one extra slot and DROP_OLDEST, a slow collector loses
    // older events instead of blocking the listener callbacks.
    val events = MutableSharedFlow<LiveObjectEvent<T>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val listener = object : LiveObjectStateListener {
        override fun becomeInactive(lo: LiveObject) {
            events.tryEmit(LiveObjectEvent.Inactive)
        }

        override fun becomeUpToDate(lo: LiveObject) {
            events.tryEmit(LiveObjectEvent.UpToDate)
        }

        override fun becomeNotUpToDate(lo: LiveObject) {
            events.tryEmit(LiveObjectEvent.NotUpToDate)
        }

        override fun dataChanged(lo: LiveObject) {
            (this@asEventFlow.getData() as? T)?.let {
                events.tryEmit(LiveObjectEvent.Data(it))
            } ?: return
        }

    }

    // The listener follows the subscriber count. It is added while the count is positive and
    // removed when it drops to zero.
    events.subscriptionCount
        .map { it > 0 }
        .distinctUntilChanged()
        .onEach { active ->
            if (active) {
                this@asEventFlow.addListener(listener)
                // The current value is sent only when the object is up to date and its data casts
                // to T.
                if (emitLastValue && this@asEventFlow.isUpToDate()) {
                    (this@asEventFlow.getData() as? T)?.let {
                        events.tryEmit(LiveObjectEvent.Data(it))
                    }
                }
            } else {
                this@asEventFlow.removeListener(listener)
            }
        }
        .launchIn(scope)

    // Removes the listener when the scope is cancelled, even if collectors remain.
    scope.launch {
        try {
            awaitCancellation()
        } finally {
            this@asEventFlow.removeListener(listener)
        }
    }

    return events.asSharedFlow()
}

/**
 * Produces Flow of [TransferObject] objects based on [LiveObject] listener subscription
 * ignoring state events. Use it if you don't want to parse full live object state and use
 * only loaded objects.
 *
 * @param emitLastValue if set to true current value of the live object will be emitted on subscription
 * @param scope scope in which the subscription lives
 *
 */
fun <T : TransferObject> LiveObject.asFlow(
    scope: CoroutineScope,
    emitLastValue: Boolean = true
): Flow<T> {
    // State events are discarded and only Data payloads pass through.
    return this@asFlow
        .asEventFlow<T>(scope, emitLastValue)
        .mapNotNull { (it as? LiveObjectEvent.Data<T>)?.data }
}
