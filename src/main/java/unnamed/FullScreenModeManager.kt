/*
 * Also a FullScreenModeListener itself; the LinkedHashSet keeps registration order and ignores
 * duplicate registrations.
 */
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

    /** Activities that close when full screen is left register as testers of the request. */
    fun register(tester: BooleanTester) = register(TesterListener(tester))

    fun unregister(tester: BooleanTester) = unregister(TesterListener(tester))

    /**
     * A data class, so two wrappers of the same tester are equal; this lets unregister remove the
     * wrapper that register added by building a new one.
     */
    private data class TesterListener(val tester: BooleanTester) : FullScreenModeListener {
        override fun onFullScreenModeChanged(show: Boolean): Boolean = tester.test(show)
    }

    override fun onFullScreenModeChanged(show: Boolean): Boolean {
        // Iterates a copy, so a listener may register or unregister during the call without a
        // ConcurrentModificationException.
        for (listener in ArrayList(listeners)) {
            if (listener.onFullScreenModeChanged(show)) {
                return true
            }
        }
        return false
    }
}
