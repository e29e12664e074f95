package unnamed

import androidx.lifecycle.LiveData

/**
 * After show(): emits an update on every frame.
 * After hide(): emits nothing.
 * If neither is called, emits only once on creation to trigger an initial update.
 */
class VisibilityLiveData : LiveData<Unit>() {
    /**
     * The frame ticker is used only while this is true.
     */
    private val visibleState = LiveDataFactory.mutableOf(false)

    init {
        setValue(Unit)
        // observeForever keeps the ticker observed for the life of this object, because nothing
        // removes the observer.
        FrameTickerLiveData.switchOn(visibleState.distinctUntilChanged()).observeForever { publishUpdate() }
    }

    private fun publishUpdate() {
        setValue(Unit)
    }

    fun show() {
        visibleState.setValue(true)
    }

    fun hide() {
        visibleState.setValue(false)
    }
}
