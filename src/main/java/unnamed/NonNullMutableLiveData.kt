package unnamed

import androidx.lifecycle.MutableLiveData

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

}
