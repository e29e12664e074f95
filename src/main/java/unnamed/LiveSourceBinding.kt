/*
 * Base for LiveData derived from one source. It observes the source forever only while it has
 * active observers of its own, and hands each source value to onSourceChanged, where subclasses
 * decide what to set.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.util.extensions.uncheckedCast

abstract class LiveSourceBinding<I, O>(private val source: LiveData<I>) : LiveData<O>() {

    private val sourceObserver = Observer<I> { onSourceChanged(it.uncheckedCast()) }

    override fun onActive() {
        super.onActive()
        // Source changes made while this is inactive aren't seen one by one, but a newly added
        // observer receives the source's current value, if it has one.
        source.observeForever(sourceObserver)
    }

    override fun onInactive() {
        source.removeObserver(sourceObserver)
        super.onInactive()
    }

    protected abstract fun onSourceChanged(value: I)
}
