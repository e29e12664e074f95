/*
 * Pairs a loading flag with a list state that holds either the loaded items or an error.
 */
package unnamed

import androidx.lifecycle.LiveData

data class LiveModelDataList<T>(
    val isLoading: LiveData<Boolean>,
    val items: LiveData<ItemsState<T>>
) {

    sealed class ItemsState<out T> {
        class ItemsLoaded<T>(val items: List<T>) : ItemsState<T>()
        class ItemsFailed(private val error: ErrorDetails) : ItemsState<Nothing>()
    }

}
