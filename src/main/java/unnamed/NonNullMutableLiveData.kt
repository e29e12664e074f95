package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class NonNullMutableLiveData<T : Any>(
    initialValue: T
) : MutableLiveData<T>() {

    init {
        value = initialValue
    }

    /**
     * Non-null is guaranteed by the init block, as long as nobody later sets null.
     */
    override fun getValue(): T = super.getValue()!!

    fun set(value: T) = setValue(value)

    // The value is never null, so observers get it without a null check.
    fun observeNonNull(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

}
