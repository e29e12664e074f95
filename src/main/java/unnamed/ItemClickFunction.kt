package unnamed

/**
 * Callback for an item picked in [S] at a position, e.g. a slider and the index chosen in it.
 */
typealias ItemClickFunction<S, P, R> = (S, P) -> R
