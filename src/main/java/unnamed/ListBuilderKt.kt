package unnamed

import com.fenvetro.mobtr.api.ElementList

/** Creates new [ElementList] with all elements that array has. */
fun <T> Array<out T>.toList(): ElementList {
    return ElementList(size).apply {
        for (element in this@toList) {
            add(element)
        }
    }
}

/** Creates new [ElementList] with all elements that iterable has. */
fun <T> Iterable<T>.toList(): ElementList {
    // Presized only when the element count is known. Other iterables start at the default
    // capacity.
    val list = if (this is Collection<*>) ElementList(size) else ElementList()
    return list.apply {
        for (element in this@toList) {
            add(element)
        }
    }
}
