/*
 * Value holder whose writes go through a SafeContext and whose reads use double-checked access. A
 * value that is already set is returned without entering the context; otherwise the check is
 * repeated inside it.
 */
package unnamed

internal class SafeValueHolder<T>(private val safeContext: SafeContext) : ValueHolder<T>() {

    @Suppress("MemberVisibilityCanBePrivate")
    fun setValueSafely(value: T) {
        safeContext.runSafely { setValue(value) }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun <R> foldValue(
        ifValueExists: (value: T) -> R,
        ifValueNotExists: () -> R,
    ): R {
        return if (isInitialized) {
            ifValueExists(getValue() as T)
        } else {
            // The second check inside the context sees a write that finished while this call was
            // waiting, so ifValueNotExists runs only if the value is still unset.
            safeContext.runSafely {
                if (isInitialized) {
                    ifValueExists(getValue() as T)
                } else {
                    ifValueNotExists()
                }
            }
        }
    }
}
