/*
 * Combines two LiveData into one through a MediatorLiveData. The mediator caches each source's
 * latest value and reruns combinator whenever either source changes, but only once both have
 * emitted.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <A, B, R> LiveDataFactory.combine(
    first: LiveData<A>,
    second: LiveData<B>,
    combinator: (A, B) -> R
): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    // The flags separate "nothing received yet" from a received null, since A or B may themselves
    // be nullable.
    var firstInitialized = false
    var firstValue: A? = null
    var secondInitialized = false
    var secondValue: B? = null

    // Emits only once both sources have delivered at least one value
    @Suppress("UNCHECKED_CAST")
    fun emitIfReady() {
        if (firstInitialized && secondInitialized) {
            mediator.value = combinator(firstValue as A, secondValue as B)
        }
    }

    // The mediator observes its sources only while it has active observers itself.
    mediator.addSource(first) {
        firstValue = it
        firstInitialized = true
        emitIfReady()
    }
    mediator.addSource(second) {
        secondValue = it
        secondInitialized = true
        emitIfReady()
    }
    return mediator
}
