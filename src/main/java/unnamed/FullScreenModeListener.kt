/*
 * Returning false lets the request move on to the next registered listener.
 */
package unnamed

/**
 * Told when the user asks to enter or leave full screen; returns whether it acted on the request.
 */
interface FullScreenModeListener {
    fun onFullScreenModeChanged(show: Boolean): Boolean
}
