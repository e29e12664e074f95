/*
 * Helpers over LiveData observation: owner-free subscription, observing bound to an owner, and a
 * value read that must not be null. Observers added without an owner stay registered until they
 * are removed.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData with no owner; gate it with switchOn to limit it to a lifecycle.
 */
fun <T> LiveData<T>.subscribe(observer: Observer<in T>) = observeForever(observer)

/**
 * Needed because the extension above compiles to the same JVM signature, subscribe(LiveData,
 * Observer).
 */
@JvmName("subscribeTo")
fun <T> subscribe(liveData: LiveData<T>, observer: Observer<in T>) = liveData.observeForever(observer)

/**
 * The current value, which must be set; an unset (null) value fails with IllegalStateException.
 */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value) { "LiveData has no value" }

/**
 * Observes liveData while owner is at least started.
 */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observerFun: (T) -> Unit) = liveData.observe(owner, observerFun)
