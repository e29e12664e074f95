@file:JvmName("x")

package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.recoverStackTrace

/**
 * Converts the result to a completion state, attaching [onCancellation] to a successful value when given.
 */
internal fun <T> a(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null): Any? = result.fold(
    onSuccess = { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
    onFailure = { CompletedExceptionally(it) }
)

/**
 * Converts the result to a completion state, recovering the stack trace of a failure against [caller].
 */
internal fun <T> a(result: Result<T>, caller: CancellableContinuation<*>): Any? = result.fold(
    onSuccess = { it },
    onFailure = { CompletedExceptionally(recoverStackTrace(it, caller)) }
)

/**
 * Converts completed state to the result [Result].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> a(state: Any?, uCont: Continuation<T>): Result<T> {
    // A failure state has its cause's stack trace recovered against uCont. Any other state is cast
    // to T unchecked, so a mismatched type fails only later, where the value is used.
    return when {
        state is CompletedExceptionally -> Result.failure(recoverStackTrace(state.cause, uCont))
        else -> Result.success(state as T)
    }
}
