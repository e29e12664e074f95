/*
 * Recycler adapter for the reorderable instruments in the watchlist editor. Rows are inflated from
 * editWatchlistItem and wrapped in holders made by the vendor factory. When a drag move completes,
 * it first calls the supplied callback and then stores the list it was given in the watchlist's
 * edit repository.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.ui.generic.recycler.ItemMoveAdapter
import com.fenvetro.dxmarket.client.ui.generic.recycler.modification.ModifiableAdapter
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController
import com.fenvetro.dxmarket.client.util.extensions.getApplication
import unnamed.Instrument2
import unnamed.Listener
import unnamed.R
import unnamed.ViewHolderBase

class EditWatchlistAdapter(
    context: Context,
    listener: Listener,
    private val watchList: WatchlistController,
    onCompleteMoveItemListener : () -> Unit
) : ModifiableAdapter<Instrument2>(context, listener), ItemMoveAdapter {

    init {
        // Stable ids come from getItemId, so RecyclerView can track a row by its symbol instead of
        // its position while it is dragged.
        setHasStableIds(true)
        setMoveListener {
            // The callback runs before the order is stored; EditWatchlistViewHolder uses it to
            // turn sorting off.
            onCompleteMoveItemListener.invoke()
            watchList.editRepository.setSortedList(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<Instrument2> {
        val view: View = inflater.inflate(R.layout.editWatchlistItem, parent, false)
        return context.getApplication().vendorFactory.createViewHolder(context, view, listener)
    }

    override fun getItemId(position: Int): Long {
        val instrument: Instrument2 = data.items[position]
        // A row keeps the same id, the hash of its symbol, wherever it is moved in the list.
        return instrument.symbol.hashCode().toLong()
    }

    override fun bindViewHolder(holder: ViewHolderBase<*>, position: Int) {
        holder.bind(data.items[position])
    }
}
