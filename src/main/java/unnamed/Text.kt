package unnamed

/**
 * A text resolved against a Context, e.g. from a string resource.
 */
typealias Text = ContextValue<CharSequence>
