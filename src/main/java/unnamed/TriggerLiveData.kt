package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Empty live data, which can be used as a trigger.
 */
class TriggerLiveData : MutableLiveData<Unit>() {
    fun fire() {
        // Setting value requires the main thread; observers receive Unit each time.
        value = Unit
    }
}
