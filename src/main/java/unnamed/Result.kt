/*
 * Sealed, covariant base for results, so a Result<Int> can be passed where a Result<Number> is
 * expected.
 */
package unnamed

sealed class Result<out T>
