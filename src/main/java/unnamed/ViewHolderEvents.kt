/*
 * Connects a lifecycle to view holders: bindViewHolderEvents registers the dispatcher as an
 * observer, and the dispatcher calls the matching method on every holder it was built with.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards a screen's lifecycle to its view holders.
 */
object ViewHolderEvents {

    /**
     * A lifecycle observer is brought up to the lifecycle's current state when it is added, so an
     * already started lifecycle calls onStart at once.
     */
    @JvmStatic
    fun bindViewHolderEvents(lifecycle: Lifecycle, dispatcher: ViewHolderEventsDispatcher) =
        lifecycle.addObserver(dispatcher)

    /**
     * Calls each holder, in list order, on start, resume, pause, stop and destroy.
     */
    class ViewHolderEventsDispatcher(private val viewHolders: List<BaseViewHolder<*>>) : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = viewHolders.forEach { it.onStart() }
        override fun onResume(owner: LifecycleOwner) = viewHolders.forEach { it.onResume() }
        override fun onPause(owner: LifecycleOwner) = viewHolders.forEach { it.onPause() }
        override fun onStop(owner: LifecycleOwner) = viewHolders.forEach { it.onStop() }
        override fun onDestroy(owner: LifecycleOwner) = viewHolders.forEach { it.onDestroy() }
    }
}
