package unnamed

/**
 * Function should tell if two content items has equal appearance
 * @see [DiffUtil.Callback.areContentsTheSame]
 */
fun interface ContentsMatcher<T> {
  /**
   * Consulted only for items the items matcher already found to be the same.
   */
  infix fun T.areContentsEqual(other: T): Boolean

  // Created as object to allow calling static methods on the interface
  companion object
}
