/*
 * Adapts a numeric context value into one that yields a Float each time it is evaluated.
 */
package unnamed

internal fun toContextFloat(get: ContextValue<Number>): ContextValue<Float> =
    { get(this).toFloat() }
