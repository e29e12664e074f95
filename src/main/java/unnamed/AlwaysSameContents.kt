package unnamed

/**
 * Shared function that treats any two contents as equal
 */
internal object AlwaysSameContents : (Any?, Any?) -> Boolean {
  /**
   * One shared instance serves every matcher, whatever the item type.
   */
  override operator fun invoke(first: Any?, second: Any?): Boolean = true
}
