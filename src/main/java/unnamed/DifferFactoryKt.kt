/*
 * Returns a factory that wraps a callback in the non-diffing AdapterContentNotifier.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback

fun <T>  ListDiffer.Companion.contentNotifier(): (ListUpdateCallback) -> ListDiffer<T> =
    { AdapterContentNotifier(it) }
