/*
 * Stores the value next to a separate set flag, so a holder set to null still reports
 * isInitialized as true. Only subclasses can write.
 */
package unnamed

internal abstract class ValueHolder<T> {
    private var hasValue: Boolean = false
    private var value: T? = null

    val isInitialized: Boolean
        get() {
            return hasValue
        }

    fun getValue(): T? {
        return value
    }

    protected fun setValue(newValue: T) {
        value = newValue
        hasValue = true
    }

    companion object
}
