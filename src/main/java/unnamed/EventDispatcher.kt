/*
 * Passes each chunk of events to the registered listeners and remembers where the stream stopped.
 * appendData notifies every listener first and only then stores chunkStartTime. getStartTime reads
 * that stored value back.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.mobtr.api.ElementList

class EventDispatcher(
    private val app: DXMarketApplication
) : DataView {

    /**
     * A set, so adding the same listener twice has no effect, and notification order is not
     * defined.
     */
    private val listeners = HashSet<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun appendData(chunk: ElementList, filterStartIndex: Int, chunkStartTime: Long) {
        notifyListeners(chunk, filterStartIndex)
        // Runs after notification, so if a listener throws, the timestamp is not updated.
        app.preferences.lastEventTimestamp().set(chunkStartTime)
    }

    override fun getStartTime() = app.preferences.lastEventTimestamp().get()

    /**
     * Nothing is buffered here, so there is nothing to clear.
     */
    override fun clear() {
    }

    private fun notifyListeners(events: ElementList, filterStartIndex: Int) {
        listeners.forEach { it.onEvents(events, filterStartIndex) }
    }

    interface Listener {
        fun onEvents(events: ElementList, filterStartIndex: Int)
    }

}
