/*
 * Takes a no-argument action that is registered as the retry action.
 */
package unnamed

interface RetryRegistrar {
    fun setRetryAction(action: () -> Unit)
}
