/*
 * Shared zero-pixel size, used as the default and as the receiver of createSize.
 */
package unnamed

internal object ZeroSize {
    val zero: ContextValue<Float> = 0.toPxSize()
}
