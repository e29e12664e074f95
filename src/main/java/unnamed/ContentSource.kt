/*
 * Generic read-only list contract; its empty companion object gives a target for extension
 * functions called as ContentSource.name().
 */
package unnamed

/**
 * Position-indexed read access to items, used as an adapter's backing content.
 */
interface ContentSource<T> {

    fun getItem(position: Int): T

    val itemCount: Int

    companion object
}
