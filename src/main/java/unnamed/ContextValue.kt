package unnamed

import android.content.Context

/**
 * A value that can only be resolved against a Context, such as a size in dp or a theme colour.
 */
typealias ContextValue<T> = Context.() -> T
