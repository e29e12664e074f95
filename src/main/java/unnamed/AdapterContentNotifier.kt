/*
 * Notifies a list update callback without real diffing: unequal lists of the same size are
 * reported as all changed, otherwise the size difference is inserted or removed at the tail.
 */
package unnamed

import androidx.recyclerview.widget.ListUpdateCallback

internal class AdapterContentNotifier<T>(private val adapter: ListUpdateCallback) : ListDiffer<T>(adapter) {
  override fun onContentChanged(oldContent: List<T>, newContent: List<T>) {
    if(oldContent != newContent) {
      if(newContent.size == oldContent.size) {
        adapter.onChanged(0, newContent.size, null)
      }
      if(newContent.size > oldContent.size) {
        // Old 3 items, new 5: inserts 2 at position 3, then marks positions 0 to 2 changed.
        adapter.onInserted(oldContent.size, newContent.size - oldContent.size)
        adapter.onChanged(0, oldContent.size, null)
      }
      if(newContent.size < oldContent.size) {
        adapter.onRemoved(newContent.size, oldContent.size - newContent.size)
        adapter.onChanged(0, newContent.size, null)
      }
    }
  }
}
