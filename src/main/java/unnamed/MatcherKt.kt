/*
 * Pairs the item matcher with always-equal contents, so matched items never report changes.
 */
package unnamed

fun <T> Matcher.Companion.createMatcher(
    itemsMatcher: ItemsMatcher<T>
): Matcher<T> = Matcher(itemsMatcher, ContentsMatcher.alwaysEqualContents())
