package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List of navigation tabs with one selected tab. Each row is inflated from [getLayoutId] and the
 * inflated view is passed to the holder as its root, as in [TabListAdapter].
 */
abstract class BaseNavigationAdapter(
    protected val context: Context,
    protected val listener: Listener
) : RecyclerView.Adapter<ViewHolderBase<*>>() {

    private var items: List<TabItem<*>> = emptyList()

    abstract fun createViewHolder(context: Context, parent: ViewGroup, listener: Listener): ViewHolderBase<*>

    abstract fun createItemHolder(context: Context, parent: ViewGroup, listener: Listener): TabViewHolder

    abstract fun bindItemHolder(holder: TabViewHolder, item: Any?, position: Int)

    abstract fun getLayoutId(): Int

    fun setItems(items: List<TabItem<*>>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Marks only the given tab selected; tabs are compared by equals (icon and title ids).
     */
    fun setSelectedItem(item: TabItem<*>) {
        items.forEach { it.isSelected = it == item }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<*> {
        val row = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false) as ViewGroup
        return createViewHolder(context, row, listener)
    }

    override fun onBindViewHolder(holder: ViewHolderBase<*>, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.isSelected = item.isSelected
        if (holder is TabViewHolder) bindItemHolder(holder, item, position)
    }

    override fun getItemCount() = items.size
}
