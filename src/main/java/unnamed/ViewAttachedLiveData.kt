/*
 * LiveData that reports whether a View is attached to a window, starting as false. The attach
 * listener is registered only while observers are active, so only attach and detach events seen in
 * that time change the value. Adding the listener does not report the view's current attachment.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LiveData

class ViewAttachedLiveData(
    private val view: View
) : LiveData<Boolean>() {

    init {
        value = false
    }

    private val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            value = true
        }

        override fun onViewDetachedFromWindow(v: View) {
            value = false
        }
    }

    override fun onActive() {
        super.onActive()
        view.addOnAttachStateChangeListener(listener)
    }

    override fun onInactive() {
        view.removeOnAttachStateChangeListener(listener)
        super.onInactive()
    }

}
