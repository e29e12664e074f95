/*
 * Factories for SafeValueHolder; the no-argument form gives each holder its own synchronized
 * context.
 */
package unnamed

internal fun <T> ValueHolder.Companion.createSafeValue(safeContext: SafeContext): SafeValueHolder<T> =
    SafeValueHolder(safeContext)

internal fun <T> ValueHolder.Companion.createSafeValue(): SafeValueHolder<T> =
    createSafeValue(SafeContext.createSynchronizedContext())
