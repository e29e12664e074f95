package unnamed

/**
 * Position-indexed read access to items, used as an adapter's backing content.
 */
interface ItemSource2<T> {

    fun getItem(position: Int): T

    val itemCount: Int

    companion object
}
