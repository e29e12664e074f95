package unnamed

/**
 * A fixed list of items for a sectioned adapter.
 */
class ListDataContainer<T>(val itemList: List<T>)
