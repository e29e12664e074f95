/*
 * Builds content matchers from a lambda, including one that treats every pair as equal.
 */
package unnamed

fun <T> ContentsMatcher.Companion.contentsMatcher(contentsAreSame: T.(T) -> Boolean): ContentsMatcher<T> =
    ContentsMatcher(contentsAreSame)

fun <T> ContentsMatcher.Companion.alwaysEqualContents(): ContentsMatcher<T> {
  return contentsMatcher<T>(AlwaysSameContents)
}
