package unnamed

/**
 * Function should tell if two items has the same identification
 * Equal result doesn't mean that items are equal logically
 * @see [DiffUtil.Callback.areItemsTheSame]
 */
fun interface ItemsMatcher<T> {
  /**
   * Decides identity only. A changed appearance is left to ContentsMatcher.
   */
  infix fun T.areItemsSame(other: T): Boolean

  // Created as object to allow calling extension functions on the interface
  companion object
}
