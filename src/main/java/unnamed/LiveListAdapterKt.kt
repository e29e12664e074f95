package unnamed

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.n

/**
 * Defers construction until the adapter is given; each call subscribes a new instance.
 */
fun <T> ItemSource2.Companion.createAdapterFactory(
        viewIsActive: LiveData<Boolean>,
        itemsLiveData: LiveData<List<T>>,
        newContentNotifier: (n) -> ListDiffer<T>
): (n) -> ItemSource2<T> =
        { adapter -> LiveListAdapter(adapter, viewIsActive, itemsLiveData, newContentNotifier) }
