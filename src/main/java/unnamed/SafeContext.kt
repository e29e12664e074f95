/*
 * Contract for running an action under whatever guard an implementation provides and returning the
 * action's result.
 */
package unnamed

internal typealias SafeAction<R> = () -> R

internal interface SafeContext {
    fun <R> runSafely(operation: SafeAction<R>): R

    companion object
}
