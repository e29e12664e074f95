/*
 * Returns a factory that builds a LiveListAdapter for a given callback. Each call creates a new
 * adapter that subscribes to the same LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListUpdateCallback

fun <T> ContentSource.Companion.createAdapterFactory(
        viewIsActive: LiveData<Boolean>,
        itemsLiveData: LiveData<List<T>>,
        newContentNotifier: (ListUpdateCallback) -> ListDiffer<T>
): (ListUpdateCallback) -> ContentSource<T> =
        { adapter -> LiveListAdapter(adapter, viewIsActive, itemsLiveData, newContentNotifier) }
