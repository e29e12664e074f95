/*
 * Holds a value that changes only when a strictly newer version number arrives.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class VersionedLiveData<T> : MutableLiveData<T>() {

    private var version = 0L

    fun setVersioned(value: T, version: Long) {
        // After version 5, versions 5 and 3 are ignored and 6 is set. Since the version starts at
        // 0, a first version of 0 is ignored.
        if (version > this.version) {
            this.version = version
            this.value = value
        }
    }
}
