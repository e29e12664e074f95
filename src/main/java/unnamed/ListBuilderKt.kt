package unnamed

import com.fenvetro.mobtr.api.ApiList

/** Creates new [ApiList] with all elements that array has. */
fun <T> Array<out T>.toList(): ApiList {
    return ApiList(size).apply {
        for (element in this@toList) {
            add(element)
        }
    }
}

/** Creates new [ApiList] with all elements that iterable has. */
fun <T> Iterable<T>.toList(): ApiList {
    // Presized only when the element count is known. Other iterables start at the default
    // capacity.
    val list = if (this is Collection<*>) ApiList(size) else ApiList()
    return list.apply {
        for (element in this@toList) {
            add(element)
        }
    }
}
