/*
 * Shared provider that returns an empty string whatever Context it is given.
 */
package unnamed

internal object EmptyString {
    val empty: StringProvider = "".fromString()
}
