package unnamed

/**
 * A size in pixels resolved against a Context, e.g. from dp or sp.
 */
typealias TextSize = ContextValue<Float>
