/*
 * Pairs a billing response code with its debug message in a value type.
 */
package unnamed

data class BillingError(
    val responseCode: Int,
    val debugMessage: String
)
