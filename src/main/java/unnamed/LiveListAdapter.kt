/*
 * Holds the latest item list from LiveData as a content source and reports each replacement to a
 * ListDiffer built around the given callback. A null list counts as empty.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListUpdateCallback

class LiveListAdapter<T>(adapter: ListUpdateCallback,
                         viewIsActive: LiveData<Boolean>,
                         itemsLiveData: LiveData<List<T>>,
                         newContentNotifier: (ListUpdateCallback) -> ListDiffer<T>)
    : ContentSource<T>
{
  private var items: List<T> = emptyList()
  private val contentNotifier = newContentNotifier(adapter)

  init {
    itemsLiveData.switchOn(viewIsActive).subscribe(::onItemsChanged)
  }

  private fun submitItems(list: List<T>) {
    val oldContent = items
    // The field is set before notifying, so callback reactions that read itemCount or getItem
    // already see the new list.
    items = list
    contentNotifier.onContentChanged(oldContent, list)
  }

  private fun onItemsChanged(list: List<T>?) = submitItems(list.orEmpty())

  override val itemCount get() = items.size

  override fun getItem(position: Int) = items[position]
}
