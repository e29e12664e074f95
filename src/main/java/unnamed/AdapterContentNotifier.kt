package unnamed

import androidx.recyclerview.widget.n

internal class AdapterContentNotifier<T>(private val adapter: n) : ListDiffer<T>(adapter) {
  /**
   * Lists that are equal trigger nothing. Example: old size 3, new 5 gives a(3, 2) then a(0, 3,
   * null); old 5, new 2 gives b(2, 3) then a(0, 2, null).
   */
  override fun onContentChanged(oldContent: List<T>, newContent: List<T>) {
    if(oldContent != newContent) {
      if(newContent.size == oldContent.size) {
        adapter.a(0, newContent.size, null)
      }
      if(newContent.size > oldContent.size) {
        adapter.a(oldContent.size, newContent.size - oldContent.size)
        adapter.a(0, oldContent.size, null)
      }
      if(newContent.size < oldContent.size) {
        adapter.b(newContent.size, oldContent.size - newContent.size)
        adapter.a(0, newContent.size, null)
      }
    }
  }
}
