/*
 * Builds LiveData that already holds a value, and lazily shares single instances holding true and
 * false.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataFactory {

    fun <T> mutableOf(value: T): MutableLiveData<T> {
        val liveData = MutableLiveData<T>()
        // withValue goes through setValue, so these builders must be called on the main thread.
        liveData.withValue(value)
        return liveData
    }

    fun <T> liveDataOf(value: T): LiveData<T> {
        return mutableOf(value)
    }

    /**
     * The JvmName keeps this from clashing on the JVM with liveDataOf(value), which has the same
     * signature once compiled.
     */
    @JvmName("toLiveData")
    fun <T> T.liveDataOf(): LiveData<T> = liveDataOf(this)

    /**
     * Each instance is created on first access and then shared by every reader.
     */
    private val trueLiveData by lazy { liveDataOf(true) }
    private val falseLiveData by lazy { liveDataOf(false) }
    private val unitLiveData by lazy { liveDataOf(Unit) }

    val trueLiveDataValue: LiveData<Boolean>
        get() = trueLiveData

    val falseLiveDataValue: LiveData<Boolean>
        get() = falseLiveData

}
