/*
 * Sends each lifecycle call to every holder in iteration order; an exception from one holder skips
 * the remaining holders for that event.
 */
package unnamed

class ViewHolderEventsDispatcher(
    private val holders: Iterable<BaseViewHolder<*>>
) : ViewHolderEventsReceiver {

    override fun onStart() = holders.forEach { it.onStart() }

    override fun onStop() = holders.forEach { it.onStop() }

    override fun onPause() = holders.forEach { it.onPause() }

    override fun onResume() = holders.forEach { it.onResume() }

    override fun onDestroy() = holders.forEach { it.onDestroy() }
}
