package unnamed

import androidx.lifecycle.LiveData

/**
 * The converter runs on every source emission, including unchanged values.
 */
fun <I, O> LiveData<I>.map(converter: (I) -> O): LiveData<O> = MappedLiveData(this, converter)
