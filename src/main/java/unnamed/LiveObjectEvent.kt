/*
 * Events a live object emits: three state changes that carry nothing, and Data, which wraps a new
 * value of type T.
 */
package unnamed

/**
 * An event of a live object: a state change, or its new data.
 */
sealed class LiveObjectEvent<out T> {
    object Inactive : LiveObjectEvent<Nothing>()
    object UpToDate : LiveObjectEvent<Nothing>()
    object NotUpToDate : LiveObjectEvent<Nothing>()
    data class Data<T>(val data: T) : LiveObjectEvent<T>()
}
