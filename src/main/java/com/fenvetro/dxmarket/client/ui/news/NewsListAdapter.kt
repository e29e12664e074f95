/*
 * Shows the NewsViewModel's items as a list by copying them into an IpoListContainer snapshot.
 * Every change rebuilds the whole snapshot from the model, then notifies RecyclerView of only the
 * indices in the update, or of a full change on reload. Each holder inflates the configured item
 * layout and gets a click listener that asks the model to open the tapped item; subclasses can
 * swap the holder through createItemHolder.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.BaseItemHolder
import unnamed.BaseListAdapter
import unnamed.FormattingApi
import unnamed.ItemIndex
import unnamed.IpoListContainer
import unnamed.NewsItem

open class NewsListAdapter(
        context: Context,
        private val itemLayoutId: Int,
        protected val model: NewsViewModel
) : BaseListAdapter<NewsItem>(context) {

    /**
     * The application context must be a DXMarketApplication, as the cast requires.
     */
    private val valuesFormatter: FormattingApi =
            (context.applicationContext as DXMarketApplication)
                    .formatterFactory.valuesFormatter

    init {
        // A model that already has items is shown at once rather than waiting for the first
        // update.
        if (model.itemCount > 0) {
            reload()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<in NewsItem> {
        return createNewsViewHolder(parent, viewType)
    }

    open fun createNewsViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<NewsItem> {
        val view = inflater.inflate(itemLayoutId, parent, false)
        val listener = object : NewsItemClickListener {
            override fun onItemClicked(newsItemTO: NewsItem) {
                model.openNewsItem(newsItemTO)
            }
        }
        return createItemHolder(view, listener)
    }

    protected open fun createItemHolder(view: View, itemClickListener: NewsItemClickListener): NewsItemViewHolder {
        return NewsItemViewHolder(view, valuesFormatter, itemClickListener)
    }

    fun insertItems(update: ItemsUpdate) {
        data = IpoListContainer(buildItemList())
        // The snapshot is replaced before notifying, so the indices in the update must already
        // match the model's new item order.
        for (i in 0 until update.indexPaths().size) {
            val indexPath = update.indexPaths().get(i) as ItemIndex
            notifyItemInserted(indexPath.index)
        }
    }

    fun removeItems(update: ItemsUpdate) {
        data = IpoListContainer(buildItemList())
        // Removals are notified from the last index down so earlier ones do not shift later ones:
        // for indices 2 and 5, 5 goes first; if 2 went first, the old item 5 would be at 4.
        for (i in update.indexPaths().size - 1 downTo 0) {
            val indexPath = update.indexPaths().get(i) as ItemIndex
            notifyItemRemoved(indexPath.index)
        }
    }

    fun reload() {
        data = IpoListContainer(buildItemList())
        notifyDataSetChanged()
    }

    private fun buildItemList(): ArrayList<NewsItem> {
        val items = ArrayList<NewsItem>(model.itemCount)
        for (i in 0 until model.itemCount) {
            // Every item is read from section 0, with the loop index as the row.
            items.add(model.getNewsItem(ItemIndex(i, 0)))
        }
        return items
    }

}
