package unnamed

/**
 * Receives lifecycle events that are forwarded to view holders.
 */
interface ViewHolderEventsReceiver {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onDestroy()
}
