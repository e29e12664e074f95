/*
 * Base RecyclerView adapter that keeps its items in an IpoListContainer and animates replacements
 * by comparing the old and new item lists. Subclasses create the holders; binding, attach and
 * detach are passed on to the BaseItemHolder for each position. A new list arrives through
 * submitData, which swaps the data and then reports the differences through a ListDiffer wired to
 * this adapter's own update callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(context: Context) : RecyclerView.Adapter<BaseItemHolder<in T>>() {

    /**
     * Built from this adapter, so every change the differ reports becomes a notifyItem call here.
     */
    private val updateCallback = asListUpdateCallback()
    /**
     * contentNotifier returns a factory, which is given the callback to produce the differ used by
     * submitData.
     */
    private val differ = ListDiffer.contentNotifier<T>()(updateCallback)

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    var data: IpoListContainer<T> = IpoListContainer(ArrayList())

    /** The adapter's data, under the name the list adapters use for it. */
    protected val listDataContainer: IpoListContainer<T> get() = data

    /**
     * The data is swapped before the differ compares, so getItem and getItemCount already read the
     * new list when the change notifications go out.
     */
    open fun submitData(newData: IpoListContainer<T>) {
        val oldData = data
        data = newData
        differ.onContentChanged(oldData.items, data.items)
    }

    override fun onBindViewHolder(holder: BaseItemHolder<in T>, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * An empty payload list means a full rebind, which the base implementation sends to the
     * two-argument onBindViewHolder; otherwise the holder gets only the payloads.
     */
    override fun onBindViewHolder(holder: BaseItemHolder<in T>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindWithPayloads(getItem(position), position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseItemHolder<in T>) = holder.onViewAttached()

    override fun onViewDetachedFromWindow(holder: BaseItemHolder<in T>) = holder.onViewDetached()

    fun getItem(position: Int): T {
        return data.items[position]
    }

    override fun getItemCount(): Int {
        return data.items.size
    }
}
