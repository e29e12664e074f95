/*
 * Adds a focus listener to a View without dropping one that is already set. The first listener is
 * installed directly; the second wraps both in a composite, with the old one first.
 */
@file:JvmName("ViewFocusKt")
package unnamed

import android.view.View

internal fun View.addFocusChangeListener(listener: View.OnFocusChangeListener) {
    when (val oldListener = onFocusChangeListener) {
        null -> onFocusChangeListener = listener
        is CompositeFocusChangeListener -> oldListener.addListener(listener)
        else -> onFocusChangeListener = CompositeFocusChangeListener().apply {
            addListener(oldListener)
            addListener(listener)
        }
    }
}
