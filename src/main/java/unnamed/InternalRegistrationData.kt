/*
 * Holds one registration's eight fields as read-only values. Only code may be null, and data-class
 * equality compares all eight.
 */
package unnamed

data class InternalRegistrationData(val firstName: String,
                                    val surname: String,
                                    val email: String,
                                    val phone: String,
                                    val address: String,
                                    val city: String,
                                    val password: String,
                                    val code: String?)
