/*
 * Returns a factory that wraps a callback in a DiffUtil-based notifier, detecting moves by
 * default.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback

fun <T> ListDiffer.Companion.diffContentNotifier(
    matcher: Matcher<T>,
    detectMoves: Boolean = true
): (ListUpdateCallback) -> ListDiffer<T> =
    { DiffingContentNotifier(it, matcher, detectMoves) }
