/*
 * Carries a billing error code in a private field; the exception message stays null.
 */
package unnamed

class BillingException(private val errorCode: Int) : RuntimeException()
