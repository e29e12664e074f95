/*
 * Passes one focus-change callback on to every listener that was added, in the order added, so a
 * listener added twice is called twice.
 */
package unnamed

import android.view.View

internal class CompositeFocusChangeListener : View.OnFocusChangeListener {
    private val listeners: ArrayList<View.OnFocusChangeListener> = ArrayList()

    fun addListener(listener: View.OnFocusChangeListener) {
        listeners.add(listener)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        for (listener in listeners) {
            listener.onFocusChange(v, hasFocus)
        }
    }
}
