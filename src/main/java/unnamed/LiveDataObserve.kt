/*
 * Lets Kotlin lambdas stand in for androidx Observers, for both lifecycle-bound and permanent
 * observation.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observerFun: (T) -> Unit) {
    this.observe(owner, Observer { observerFun.invoke(it) })
}

/**
 * Each call wraps the lambda in a new Observer that the caller never holds, so it can't later be
 * passed to removeObserver.
 */
fun <T> LiveData<T>.observeForever(observerFun: (T) -> Unit) {
    this.observeForever(Observer { observerFun.invoke(it) })
}

fun <T> LiveData<T>.observeForeverWith(observerFun: (T) -> Unit) = observeForever(Observer { observerFun.invoke(it) })
