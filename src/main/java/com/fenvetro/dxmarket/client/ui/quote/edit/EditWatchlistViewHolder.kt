/*
 * Hosts a reorderable list of watchlist instruments inside a generic widget holder. Updates that
 * are lists are wrapped in an ElementList and unpacked into instruments. Unless sorting has been
 * switched off, they are then reordered by the order saved in the repository before they reach the
 * adapter. Drag starts arrive through handle as ItemDragEvent and are handed to the
 * ItemTouchHelper. After the first completed move, a local flag and a repository flag both turn
 * re-sorting off, so later updates keep their incoming order.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.recycler.MoveItemCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.ui.watchlist.WatchlistController
import com.fenvetro.mobtr.api.ElementList
import unnamed.BaseVisitor
import unnamed.IpoListContainer
import unnamed.Instrument2
import unnamed.ItemDragEvent
import unnamed.Listener
import unnamed.R
import unnamed.SpacingDecoration
import unnamed.Visitable
import unnamed.Visitor
import unnamed.WatchlistSpacingProvider

open class EditWatchlistViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    watchList: WatchlistController
) : GenericViewHolder<Any?>(context, view, listener) {

    /**
     * Fetched lazily from the data component the first time it is used, on the first update or the
     * first completed move.
     */
    private val repository by lazy { dxApplication.dataComponent[GedikWatchListTableRepository::class.java] }
    /**
     * Set to false by the first completed move and never set back for the life of this holder.
     */
    private var sortingEnabled: Boolean = true

    /**
     * Declared before itemTouchHelper, but it reads itemTouchHelper only when an event arrives,
     * which is after init has assigned it.
     */
    private val dragListener: Visitor = object : BaseVisitor() {
        override fun visit(event: ItemDragEvent): Boolean {
            itemTouchHelper.startDrag(event.viewHolder)
            return true
        }
    }
    override fun handle(event: Visitable): Boolean {
        // The drag visitor is tried first, and events it does not accept fall through to the base
        // handling.
        return event.accept(dragListener) || super.handle(event)
    }

    private val recyclerView: RecyclerView = view.findViewById(R.id.orderableView)
    /**
     * The lambda runs on every completed move, before the adapter stores the new order.
     */
    private var adapter = EditWatchlistAdapter(getContext(), this, watchList) {
        sortingEnabled = false
        repository.disableSortingAfterEditorInstrument = true
    }
    private lateinit var itemTouchHelper: ItemTouchHelper

    init {
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.addItemDecoration(createItemDecoration())
        // Assigned in init, after adapter and recyclerView exist, because Kotlin runs property
        // initialisers and init blocks in declaration order.
        itemTouchHelper = ItemTouchHelper(MoveItemCallback(adapter))
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    protected open fun createItemDecoration(): RecyclerView.ItemDecoration {
        // One provider object supplies the offsets, the spacing and the spacing callback.
        val provider = WatchlistSpacingProvider(context, adapter)
        return SpacingDecoration.Builder(context)
                .setOffsetProvider(provider)
                .setSpacingProvider(provider)
                .setSpacingCallback(provider)
                .build()
    }

    override fun bindData(data: Any?) {
        // A null passes the cast, and any other non-ElementList value throws ClassCastException.
        val widgetData = data as ElementList?
        updateWatchList(widgetData)
    }

    override fun convertUpdate(update: Any?): Any? {
        return toWatchListItems(update)
    }

    open fun updateWatchList(data: ElementList?) {
        val container = IpoListContainer.create<Instrument2>(data, Instrument2::class.java)
        // Sorting applies only while both flags allow it. After a move, sortingEnabled is false,
        // so the container's own order is used.
        val newItems = if (sortingEnabled && !repository.disableSortingAfterEditorInstrument) applySortOrder(container, repository.getSortedList()) else container
        adapter.data = newItems
    }

    protected open fun toWatchListItems(update: Any?): ElementList? {
        // Any update that is not a List maps to null.
        return if (update is List<*>) ElementList(update) else null
    }

    /**
     * Example: items [A, B, C] with saved order [C, X, A] give [C, A, B]. Saved symbols that are
     * present come first in saved order, X is skipped because it is absent, and the rest keep
     * their incoming order.
     */
    private fun applySortOrder(container: IpoListContainer<Instrument2>, order: List<Instrument2>): IpoListContainer<Instrument2> {
        val itemList = container.items.toMutableList()

        // Matching is by symbol, not by object equality, so a saved instrument places the current
        // item with that symbol; find takes the first match.
        val itemsInOrder = order.map { it.symbol }.mapNotNull { symbol ->
            itemList.find { it.symbol == symbol }
        }.toMutableList()

        // Removes the very objects placed above, so none of them appears twice in the result.
        itemList.removeAll(itemsInOrder)
        itemsInOrder.addAll(itemList)

        return IpoListContainer(itemsInOrder)
    }

}
