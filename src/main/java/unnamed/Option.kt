/*
 * Optional value type: Some wraps a value, which may be null, and None marks that there is no
 * value.
 */
package unnamed

internal sealed class Option<out T> {

    data class Some<out T>(val value: T) : Option<T>()

    object None : Option<Nothing>()

    companion object
}
