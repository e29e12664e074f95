/*
 * Passes keyboard open and close events on to registered listeners, holding each one only through
 * a WeakReference so that registering does not keep a listener alive.
 */
package unnamed

import java.lang.ref.WeakReference

class KeyboardStateNotifier : KeyboardStateListener {
    private val listeners: MutableList<WeakReference<KeyboardStateListener>> = ArrayList()
    fun addListener(listener: KeyboardStateListener) {
        listeners.add(WeakReference(listener))
    }

    /**
     * Removes every entry that refers to the listener, so one call undoes duplicate adds.
     */
    fun removeListener(listener: KeyboardStateListener) {
        val iterator: MutableIterator<WeakReference<KeyboardStateListener>> = listeners.iterator()
        while (iterator.hasNext()) {
            if (listener == iterator.next().get()) {
                iterator.remove()
            }
        }
    }

    override fun onKeyboardStateChanged(opened: Boolean, heightDiff: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listenerRef = iterator.next()
            val listener = listenerRef.get()
            // A collected listener makes get() return null, so the elvis branch drops that entry
            // during the pass.
            listener?.onKeyboardStateChanged(opened, heightDiff) ?: iterator.remove()
        }
    }
}
