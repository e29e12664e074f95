/*
 * Factory that creates a new lock-backed SafeContext, so each call gets its own lock.
 */
package unnamed

internal fun SafeContext.Companion.createSynchronizedContext(): SynchronizedSafeContext = SynchronizedSafeContext()
