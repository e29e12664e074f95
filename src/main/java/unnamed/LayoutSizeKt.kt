/*
 * Sets width and height to the same size in one call.
 */
package unnamed

internal fun LayoutSize.setSize(value: ContextValue<Float>) {
    width = value
    height = value
}
