/*
 * Passes a back press to listeners held by weak reference and stops at the first one that consumes
 * it. Listeners are asked in the order they were added. Entries whose listener has been
 * garbage-collected are dropped during dispatch.
 */
package com.fenvetro.dxmarket.client

import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener
import java.lang.ref.WeakReference

class BackPressDispatcher : ActivityMenuListener {

    private val listeners: MutableList<WeakReference<ActivityMenuListener>> = ArrayList()

    fun addListener(listener: ActivityMenuListener) {
        listeners.add(WeakReference(listener))
    }

    /**
     * Matches each live referent with equals and removes every matching entry, so a listener added
     * twice is removed completely.
     */
    fun removeListener(listener: ActivityMenuListener) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            if (listener == iterator.next().get()) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns true as soon as one listener handles the press, and later listeners are not asked.
     * An empty list returns false.
     */
    override fun onBackPressed(): Boolean {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next().get()
            when {
                listener == null -> iterator.remove()
                listener.onBackPressed() -> return true
            }
        }
        return false
    }
}
