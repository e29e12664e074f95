package unnamed

/**
 * Position of an item: its row within its section.
 */
data class IndexPath(val row: Int, val section: Int)
