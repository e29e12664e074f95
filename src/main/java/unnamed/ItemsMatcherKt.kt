/*
 * Builds item matchers from a lambda, or by comparing the keys extracted from both items with ==.
 */
package unnamed

fun <T> ItemsMatcher.Companion.itemsMatcher(itemsAreSame: T.(T) -> Boolean) =
    ItemsMatcher(itemsAreSame)

fun <T> ItemsMatcher.Companion.itemsMatcherByKey(extractId: T.() -> Any?) =
    itemsMatcher<T> { other -> this.extractId() == other.extractId() }
