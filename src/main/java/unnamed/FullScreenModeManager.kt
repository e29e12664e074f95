package unnamed

/**
 * The app-wide registry of screens that can enter or leave full screen: visible screens register
 * and unregister themselves; a request is offered to them in registration order until one acts.
 */
class FullScreenModeManager : FullScreenModeListener {

    private val listeners = LinkedHashSet<FullScreenModeListener>()

    fun register(listener: FullScreenModeListener) {
        listeners.add(listener)
    }

    fun unregister(listener: FullScreenModeListener) {
        listeners.remove(listener)
    }

    override fun onFullScreenModeChanged(show: Boolean): Boolean {
        for (listener in ArrayList(listeners)) {
            if (listener.onFullScreenModeChanged(show)) {
                return true
            }
        }
        return false
    }
}
