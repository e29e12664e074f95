/*
 * Builds the UiCallbacks that a screen fragment drives through its lifecycle.
 */
package unnamed

interface DelegatesFactory {
    fun createDelegate(screenFragment: BaseScreenFragment): UiCallbacks
}
