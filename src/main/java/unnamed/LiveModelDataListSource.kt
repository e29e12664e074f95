/*
 * Pair of functions giving the item count and the item at an index.
 */
package unnamed

data class LiveModelDataListSource<T>(
    val getItemsCount: () -> Int,
    val getItem: (ItemIndex) -> T
)
