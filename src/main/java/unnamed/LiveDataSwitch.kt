/*
 * Follows this source while isNeedUse is true and placeholder while it is false. It maps the flag
 * to one of the two LiveData and calls flatten on the result. The default placeholder never emits.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.switchOn(
    isNeedUse: LiveData<Boolean>,
    placeholder: LiveData<T> = MutableLiveData()
) = isNeedUse.map { switch -> if (switch) this else placeholder }.flatten()
