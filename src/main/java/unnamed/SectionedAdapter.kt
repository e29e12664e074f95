/*
 * Base RecyclerView adapter that holds one ListDataContainer and sizes the list from its itemList.
 * Binding is left to subclasses through a ViewHolderBase-typed overload.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler adapter over a [ListDataContainer] whose rows are [ViewHolderBase] holders; setting the
 * list redraws the whole list.
 */
abstract class SectionedAdapter(protected val context: Context, protected val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with an empty container, so getItemCount is 0 until setList is called.
     */
    var listDataContainer: ListDataContainer<*> = ListDataContainer(emptyList<Any>())
        private set

    fun setList(list: ListDataContainer<*>) {
        listDataContainer = list
        notifyDataSetChanged()
    }

    abstract fun onBindViewHolder(holder: ViewHolderBase<Any>, position: Int)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every holder the subclass creates must be a ViewHolderBase, or this
        // throws ClassCastException.
        onBindViewHolder(holder as ViewHolderBase<Any>, position)
    }

    override fun getItemCount(): Int = listDataContainer.itemList.size
}
