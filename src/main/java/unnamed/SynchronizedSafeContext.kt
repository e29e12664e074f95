/*
 * Guards each action with the monitor of this context instance, so holders that share one context
 * run their actions one at a time.
 */
package unnamed

internal open class SynchronizedSafeContext : SafeContext {
    @Synchronized
    final override fun <R> runSafely(operation: SafeAction<R>): R = operation()
}
