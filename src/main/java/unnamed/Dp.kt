package unnamed

/**
 * This many density-independent pixels, resolved to pixels against a Context.
 */
internal val Number.dp: ContextValue<Float>
    get() = toDpSize()
