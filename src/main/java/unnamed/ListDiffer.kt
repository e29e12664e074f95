package unnamed

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Abstract notifier that decides how to notify [adapter] about content change.
 */
abstract class ListDiffer<T>(private val adapter: ListUpdateCallback) {
  /**
   * Subclasses reach the adapter through this, since the property is private.
   */
  protected fun getAdapter() = adapter

  abstract fun onContentChanged(oldContent: List<T>, newContent: List<T>)

  // Created as object to allow calling static methods on the class
  companion object
}
