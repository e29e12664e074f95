package unnamed

/**
 * A colour (ARGB int) resolved against a Context, e.g. from a theme attribute.
 */
typealias Tone = ContextValue<Int>
