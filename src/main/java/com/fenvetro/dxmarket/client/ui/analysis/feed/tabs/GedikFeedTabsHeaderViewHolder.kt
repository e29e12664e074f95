/*
 * Shows a horizontal strip of tabs in a RecyclerView and turns taps on them into tab selections
 * for subclasses. The subclass fills an ordered map of tabs in setItems, and the map's values, in
 * insertion order, become the adapter's list. Item holders report taps as TypedUpdate events to
 * this holder. handle checks each one against the last handled code, logs the tab's analytics
 * element id and calls onTabSelected. It then redraws every item so each re-reads isTabSelected.
 */
package com.fenvetro.dxmarket.client.ui.analysis.feed.tabs

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import unnamed.AppResources
import unnamed.BaseVisitor
import unnamed.ListDataContainer
import unnamed.Listener
import unnamed.Visitable

abstract class GedikFeedTabsHeaderViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    recyclerSettings: (RecyclerView) -> Unit,
) : SimpleViewHolder(context, view, listener) {

    abstract fun onTabSelected(key: String)


    private val recyclerView: RecyclerView
    private val adapter: TabsAdapter
    /**
     * Holds the code of the last handled update; a later update carrying the same code is dropped.
     */
    private var selectedTabId = 1073741823
    private val items = linkedMapOf<String, TabItem>()

    init {
        // Fills the map whose values become the adapter list at the end of this block, so tab
        // order is the order of insertion.
        setItems(items)

        adapter = TabsAdapter(context, this, ::isTabSelected)
        recyclerView = view.requireView<RecyclerView>(AppResources.id.tabsRecycler)
        recyclerView.run {
            adapter = this@GedikFeedTabsHeaderViewHolder.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerSettings(this)
        }
        // Snapping is on unless the disableTabsSnapping resource is true.
        if (!context.resources.getBoolean(AppResources.bool.disableTabsSnapping)) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
        adapter.setList(ListDataContainer(items.values.toList()))
    }


    override fun handle(event: Visitable): Boolean {
        return event.accept(tabEventListener) || super.handle(event)
    }

    override fun onStartUpdate() {
        super.onStartUpdate()
        // Applies the state the subclass returns from saveState to the layout manager when updates
        // start; onStopUpdate hands the layout manager's current state to restoreState.
        recyclerView.layoutManager!!.onRestoreInstanceState(saveState())
    }

    override fun onStopUpdate() {
        super.onStopUpdate()
        restoreState(recyclerView.layoutManager!!.onSaveInstanceState())
    }

    abstract fun saveState(): Parcelable?
    abstract fun restoreState(parcelable: Parcelable?)
    private val tabEventListener = object : BaseVisitor() {
        override fun visit(update: TypedUpdate): Boolean {
            if (update.code != selectedTabId) {
                val detail = update.payload as String
                // A payload key that is missing from items makes this throw.
                val item = items[detail]!!
                dxApplication.analyticsModule.analytics.logEvent(item.elementId)
                onTabSelected(detail)
                adapter.notifyDataSetChanged()
                selectedTabId = update.code
            }
            // Returns false even after handling, so the event also goes on to the parent handler.
            return false
        }
    }

    protected abstract fun isTabSelected(tab: String): Boolean
    abstract fun setItems(items: LinkedHashMap<String, TabItem>)

}

/** Finds a child view of the expected type, failing with a descriptive message otherwise. */
private inline fun <reified T : View> View.requireView(id: Int): T {
    // Returns the view when it has the expected type; a missing id throws with the resource name,
    // and a view of another type throws with its class name.
    val target: View? = findViewById(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
