/*
 * Turns a LiveObject's listener callbacks into two LiveData: a progress flag and the object's
 * data. The listener is added when the value LiveData gains its first active observer and removed
 * when it loses its last. Observing inProgress alone therefore never attaches the listener, and
 * the flag keeps its last value. On activation the flag is synced from isUpToDate, and the data is
 * pushed at once if the object is already up to date.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.util.extensions.uncheckedCast

private fun <T> LiveObject.createLiveObject(): LiveObjectData<T> {
    // Starts true, so readers treat the data as loading until the value LiveData becomes active
    // and checks isUpToDate.
    val mutableInProgress = LiveDataFactory.mutableOf(true)
    // Assigned below; the stateListener and bindLiveObject reach it only after that assignment, once
    // the LiveData is active.
    lateinit var mutableLiveObject: MutableLiveData<T?>
    val liveObjectOwner = this

    fun LiveObject.bindLiveObject() {
        mutableLiveObject.value = getData().uncheckedCast()
    }

    // dataChanged republishes getData, the up-to-date callbacks toggle the progress flag, and
    // becomeInactive does nothing.
    val stateListener = object : LiveObjectStateListener {
        override fun dataChanged(liveObject: LiveObject) =
            bindLiveObject()

        override fun becomeNotUpToDate(liveObject: LiveObject?) {
            mutableInProgress.value = true
        }

        override fun becomeUpToDate(liveObject: LiveObject?) {
            mutableInProgress.value = false
        }

        override fun becomeInactive(liveObject: LiveObject?) {
        }
    }

    mutableLiveObject = object : MutableLiveData<T?>() {
        override fun onActive() =
            super.onActive().also {
                liveObjectOwner.addListener(stateListener)
                // Reading isUpToDate directly picks up any state change that happened while no
                // listener was attached.
                mutableInProgress.value = !liveObjectOwner.isUpToDate()
                if (liveObjectOwner.isUpToDate()) {
                    bindLiveObject()
                }
            }

        override fun onInactive() =
            liveObjectOwner.removeListener(stateListener)
                .also {
                    super.onInactive()
                }
    }
    return LiveObjectData(
        inProgress = mutableInProgress,
        value = mutableLiveObject
    )
}

/**
 * T is chosen by the caller, and getData's result is passed through uncheckedCast before it is
 * stored.
 */
fun <T> LiveObject.liveObject(): LiveObjectData<T> = createLiveObject()
