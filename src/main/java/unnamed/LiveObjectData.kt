/*
 * Pairs a loading-in-progress flag with the loaded value, each as its own LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

data class LiveObjectData<T>(
    val inProgress: LiveData<Boolean>,
    val value: LiveData<T?>
)
