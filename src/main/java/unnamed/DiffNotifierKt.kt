package unnamed

import androidx.recyclerview.widget.n

/**
 * Move detection is on unless turned off.
 */
fun <T> ListDiffer.Companion.diffContentNotifier(
    matcher: Matcher<T>,
    detectMoves: Boolean = true
): (n) -> ListDiffer<T> =
    { DiffingContentNotifier(it, matcher, detectMoves) }
