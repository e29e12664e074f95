package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * The converter runs on every source emission, including unchanged values.
 */
fun <I, O> LiveData<I>.map(converter: (I) -> O): LiveData<O> = MappedLiveData(this, converter)

/**
 * Emits a value only when it differs from the previous one.
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = Transformations.distinctUntilChanged(this)

@JvmName("distinctUntilChangedOf")
fun <T> distinctUntilChanged(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

@JvmName("mapOf")
fun <I, O> map(source: LiveData<I>, converter: (I) -> O): LiveData<O> = source.map(converter)
