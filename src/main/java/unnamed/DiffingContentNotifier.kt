package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Notifies with a [Matcher]
 */
class DiffingContentNotifier<T>(adapter: ListUpdateCallback,
                                private val matcher: Matcher<T>,
                                private val detectItemsMoves: Boolean)
  : ListDiffer<T>(adapter)
{
  /**
   * These hold lists only while onContentChanged runs. Calls must not overlap, because the
   * callback reads these shared fields.
   */
  private var oldItems: List<T> = emptyList()
  private var newItems: List<T> = emptyList()
  private val callback = object : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        with(matcher.itemsMatcher) { oldItems[oldItemPosition] areItemsSame newItems[newItemPosition] }

    // DiffUtil asks this only for pairs where areItemsTheSame returned true.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        with(matcher.contentsMatcher) { oldItems[oldItemPosition] areContentsEqual newItems[newItemPosition] }
  }

  override fun onContentChanged(oldContent: List<T>, newContent: List<T>) {
    // The lists must be set before calculateDiff, since the callback reads them during the
    // synchronous diff.
    oldItems = oldContent
    newItems = newContent
    // Detecting moves adds work to the diff but reports reordered items as moves.
    DiffUtil.calculateDiff(callback, detectItemsMoves).dispatchUpdatesTo(getAdapter())
    oldItems = emptyList() // we shouldn't keep potentially heavy-loaded contents
    newItems = emptyList() // we shouldn't keep potentially heavy-loaded contents
  }

  // Created as object to allow calling static methods on the class
  companion object
}
