@file:JvmName("z")

package kotlinx.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.systemProp
import kotlinx.coroutines.scheduling.DefaultScheduler

/**
 * An unset or empty property, or "on", selects DefaultScheduler and "off" selects CommonPool.
 * Any other value throws when this file's values are first initialized.
 */
private val a = systemProp("kotlinx.coroutines.scheduler").let { value ->
    when (value) {
        null, "", "on" -> true
        "off" -> false
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
    }
}

internal fun a(): CoroutineDispatcher =
    if (a) DefaultScheduler else CommonPool

/**
 * Creates context for the new coroutine. It installs [Dispatchers.Default] when no other dispatcher nor
 * [ContinuationInterceptor] is specified, and adds optional support for debugging facilities (when turned on).
 */
internal fun a(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = scope.coroutineContext + context
    // Each call with debugging on takes a new id from the shared counter before the dispatcher
    // check.
    val debug = if (DEBUG) combined + CoroutineId(COROUTINE_ID.incrementAndGet()) else combined
    // Dispatchers.Default is added only when no interceptor is present. The identity check skips
    // the lookup when the combined context is Dispatchers.Default itself.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        debug + Dispatchers.Default else debug
}

/**
 * Returns the debug name of the coroutine in the form "name#id", or null when debugging is off
 * or the context has no coroutine id.
 */
internal fun a(context: CoroutineContext): String? {
    if (!DEBUG) return null
    val coroutineId = context[CoroutineId] ?: return null
    val coroutineName = context[CoroutineName]?.name ?: "coroutine"
    return "$coroutineName#${coroutineId.id}"
}
