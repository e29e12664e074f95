/*
 * Builds a LiveModelDataList whose items follow a listener-driven source. The listener is
 * registered through setListener when items gains its first active observer and removed through
 * removeListener when it loses its last, so updates arrive only while something observes. Each
 * incremental update copies the current loaded list, applies index-based changes by pulling items
 * from dataSource, publishes a new ItemsLoaded and then cancels commitUpdatesHandler. Assigning a
 * LiveData value must happen on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.util.asIterable
import unnamed.LiveModelDataList.ItemsState
import unnamed.LiveModelDataList.ItemsState.ItemsFailed
import unnamed.LiveModelDataList.ItemsState.ItemsLoaded

fun <T> createDataList(
    dataSource: LiveModelDataListSource<T>,
    setListener: (ListUpdateListener) -> Unit,
    removeListener: (ListUpdateListener) -> Unit
): LiveModelDataList<T> {
    val isLoading = LiveDataFactory.mutableOf(false)
    // lateinit because the items object refers to the listener before it is created; it is
    // assigned before this function returns, so onActive cannot run first.
    lateinit var listener: ListUpdateListener
    val items = object : MutableLiveData<ItemsState<T>>() {
        init {
            withValue(ItemsLoaded(emptyList()))
        }

        override fun onActive() {
            super.onActive()
            setListener(listener)
        }

        override fun onInactive() {
            super.onInactive()
            removeListener(listener)
        }
    }
    listener = object : ListUpdateListener {
        override fun onItemsAdded(addedIndexes: ElementSequence, nullOrList: ElementSequence?, commitUpdatesHandler: Cancellable) {
            val current = when (val value = items.value) {
                null, is ItemsState<T> -> value
                else -> {
                    // Attach and detach a no-op observer, then read the value again
                    val observer = Observer<ItemsState<T>> { }
                    items.observeForever(observer)
                    items.removeObserver(observer)
                    items.value
                }
            }
            when (current) {
                is ItemsLoaded<T> -> {
                    val currentItems = current.items.toMutableList()
                    // Replacements are applied first and overwrite existing positions, so each
                    // index must already be below the list size or set throws
                    // IndexOutOfBoundsException.
                    nullOrList?.asIterable<ItemIndex>()?.forEach {
                        val index = it.index
                        currentItems[index] = dataSource.getItem(it)
                    }
                    // Insertions run in sequence order and each shifts later items right, so an
                    // index is relative to the list after earlier insertions: for [a, b], adding x
                    // at 0 and then y at 2 gives [x, a, y, b].
                    addedIndexes.asIterable<ItemIndex>().forEach {
                        val index = it.index
                        currentItems.add(index, dataSource.getItem(it))
                    }
                    items.value = ItemsLoaded(currentItems)
                    // Reached only after the new list is published; if an index is out of range,
                    // the exception skips both the publish and the cancel.
                    commitUpdatesHandler.cancel()
                }
                is ItemsFailed -> throw IllegalStateException("Unable to extract items after onError(ErrorTO errorTO)")
                null -> throw NoWhenBranchMatchedException()
            }
        }

        override fun onItemsRemoved(removedIndexes: ElementSequence, commitUpdatesHandler: Cancellable) {
            val current = when (val value = items.value) {
                null, is ItemsState<T> -> value
                else -> {
                    // Attach and detach a no-op observer, then read the value again
                    val observer = Observer<ItemsState<T>> { }
                    items.observeForever(observer)
                    items.removeObserver(observer)
                    items.value
                }
            }
            when (current) {
                is ItemsLoaded<T> -> {
                    val currentItems = current.items.toMutableList()
                    // Removals run one at a time, so each index is relative to the list after
                    // earlier removals: removing 0 and then 0 from [a, b, c] leaves [c].
                    removedIndexes.asIterable<ItemIndex>().forEach {
                        val index = it.index
                        currentItems.removeAt(index)
                    }
                    items.value = ItemsLoaded(currentItems)
                    commitUpdatesHandler.cancel()
                }
                is ItemsFailed -> throw IllegalStateException("Unable to extract items after onError(ErrorTO errorTO)")
                null -> throw NoWhenBranchMatchedException()
            }
        }

        override fun onItemsReset() {
            // Rebuilds the whole list from dataSource for indexes 0 until size, so a count of 0
            // gives an empty loaded list; a reset does not involve any commitUpdatesHandler.
            val size = dataSource.getItemsCount()
            val itemsList = (0 until size).map {
                val index = ItemIndex(it)
                dataSource.getItem(index)
            }
            items.value = ItemsLoaded(itemsList)
        }

        override fun onError(errorTO: ErrorDetails) {
            // After this, onItemsAdded and onItemsRemoved throw until onItemsReset replaces the
            // state with a loaded list.
            items.value = ItemsFailed(errorTO)
        }

        override fun onLoadingChanged(isUpToDate: Boolean) {
            isLoading.value = isUpToDate
        }
    }
    return LiveModelDataList(isLoading, items)
}
