/*
 * Adapts UiCallbacks to LiveData so screen visibility can be observed; confirm and cancel are
 * ignored.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LiveDataCallbacks {

    /**
     * Sets onShown to true when the screen shows and onHidden to false when it hides; pass the
     * same live data twice to follow visibility.
     */
    class Holder(
        private val onShown: MutableLiveData<Boolean>,
        private val onHidden: MutableLiveData<Boolean>
    ) : UiCallbacks {
        override fun onShow() {
            onShown.value = true
        }

        override fun onHide() {
            // Sets false, so with one shared live data the value reads true while shown and false
            // while hidden.
            onHidden.value = false
        }

        override fun onConfirm() {}

        override fun onCancel() {}
    }
}
