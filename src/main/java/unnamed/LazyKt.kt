/*
 * Builds a lazy value that skips synchronization only when RuntimeMode reports automated mode, and
 * otherwise uses Kotlin's default synchronized lazy.
 */
package unnamed

import com.fenvetro.dxmarket.client.util.RuntimeMode

internal fun <T> createLazy(initializer: () -> T): Lazy<T> {
    return if (RuntimeMode.isAutomatedMode()) {
        lazy(mode = LazyThreadSafetyMode.NONE, initializer)
    } else {
        lazy(initializer)
    }
}
