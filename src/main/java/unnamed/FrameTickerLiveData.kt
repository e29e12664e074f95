/*
 * A singleton LiveData that emits Unit once per display frame while it has active observers.
 * onActive posts a Choreographer callback, and each onFrame re-posts it until onInactive removes
 * it and clears the flag.
 */
package unnamed

import android.view.Choreographer

import androidx.lifecycle.LiveData

/**
 * Emits Unit on every frame while it has active observers.
 */
object FrameTickerLiveData : LiveData<Unit>() {
    private val choreographer = Choreographer.getInstance()
    private var active = false
    private val frameCallback = Choreographer.FrameCallback { onFrame(it) }

    init{
        // Gives the LiveData an initial value, so the first observer receives one at once.
        setValue(Unit)
    }

    private fun onFrame(frameTimeNanos: Long){
        // Drops a frame that is delivered after deactivation and does not re-post, which ends the
        // loop.
        if (!active) {
            return
        }
        setValue(Unit)

        choreographer.postFrameCallback(frameCallback)
    }

    override fun onActive() {
        super.onActive()
        active = true
        choreographer.postFrameCallback(frameCallback)
    }

    override fun onInactive() {
        choreographer.removeFrameCallback(frameCallback)
        active = false
        super.onInactive()
    }
}
