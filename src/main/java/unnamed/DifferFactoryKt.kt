package unnamed

import androidx.recyclerview.widget.n

/**
 * Built notifiers compare only list sizes and equality, not individual items.
 */
fun <T>  ListDiffer.Companion.contentNotifier(): (n) -> ListDiffer<T> =
    { AdapterContentNotifier(it) }
