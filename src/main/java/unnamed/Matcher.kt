package unnamed

/**
 * Stores item matcher and contents matcher
 */
data class Matcher <T> (
    val itemsMatcher: ItemsMatcher<T>,
    val contentsMatcher: ContentsMatcher<T>
) {
  // Created as object to allow calling extension functions on the class
  companion object
}
