/*
 * Shows a time-and-sales table inside a collapsible panel, fed by the bound TimeAndSalesViewModel.
 * Construction looks up the views, makes a tap on the header expand or collapse the details, and
 * binds the table. onModelChanged then observes data, errors and bottom tab selection, and trades
 * are subscribed only between onResume and onPause. Each data update rebuilds the adapter rows,
 * shows either the table or the message text, and opens the details when rows exist. Errors
 * replace the table with a message chosen by error code.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesData
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesViewModel
import com.fenvetro.dxmarket.client.ui.tas.table.createEmptyRow
import com.fenvetro.dxmarket.client.ui.tas.table.createRow
import com.fenvetro.dxmarket.client.ui.tas.table.GedikTimeAndSalesTable
import com.fenvetro.dxmarket.client.ui.tas.table.TasAdapter
import com.fenvetro.dxmarket.client.ui.tas.table.TasHeaderAdapter
import com.fenvetro.dxmarket.client.ui.tas.table.TasRowData
import com.fenvetro.dxmarket.client.ui.tas.table.bindTasTable
import com.fenvetro.dxmarket.client.util.extensions.animateRotation
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.mobile.dx.library.dxtable.TableController
import unnamed.BaseViewHolder
import unnamed.BlotterColumn
import unnamed.ErrorDetails
import unnamed.FormattingApi
import unnamed.StateManager

open class TimeAndSalesDepthPanel(
        rootView: View,
        lifecycleOwner: LifecycleOwner
) : BaseViewHolder<TimeAndSalesViewModel>(rootView, lifecycleOwner) {
    // Each lookup fails with a descriptive message when the view is missing or has an unexpected type.
    private val headerLayout: LinearLayout = rootView.findViewById<View>(R.id.trades_widget_header).let { target ->
        when (target) {
            is LinearLayout -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.trades_widget_header))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val arrowIcon: ImageView = rootView.findViewById<View>(R.id.trades_arrow).let { target ->
        when (target) {
            is ImageView -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.trades_arrow))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val detailsLayout: LinearLayout = rootView.findViewById<View>(R.id.trades_widget_details).let { target ->
        when (target) {
            is LinearLayout -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.trades_widget_details))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val errorText: TextView = rootView.findViewById<View>(R.id.tv_preview_message).let { target ->
        when (target) {
            is TextView -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.tv_preview_message))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }
    private val tableContainer: LinearLayout = rootView.findViewById<View>(R.id.table_container).let { target ->
        when (target) {
            is LinearLayout -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.table_container))
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
        }
    }

    private val tasTable: GedikTimeAndSalesTable = rootView.findViewById(R.id.time_and_sales_table)
    /**
     * Assigned by setupTable during init, so it is set before any observer registered in
     * onModelChanged can deliver data to onDataLoaded.
     */
    private lateinit var dxTable: TableController<TasRowData, TasHeaderAdapter, TasAdapter>
    /**
     * The time-and-sales columns, in the order of TimeAndSalesView.
     */
    private val trades = listOf(
        BlotterColumn.TAS_PRICE, BlotterColumn.TAS_SIZE, BlotterColumn.TAS_BUYER, BlotterColumn.TAS_SELLER,
        BlotterColumn.TIME, BlotterColumn.TAS_BID, BlotterColumn.TAS_ASK)
    /**
     * Formatting settings handed to createRow for every trade row built in onDataLoaded.
     */
    private val settings: FormattingApi = application.rootModule.defaultChartCache

    /**
     * Kotlin runs property initializers in declaration order before this block, so every view is
     * already resolved when the listener is attached and the table is bound.
     */
    init {
        headerLayout.setOnClickListener { toggleDetails(it) }
        setupTable()
    }

    private fun setupTable() {
        // Finds the tas_table layout and sizes its first child to the header row height. It then
        // binds the table to the ViewGroup found by the same id inside that layout; findViewById
        // matches the view itself first, so that lookup returns the same layout.
        rootView.let { rootView ->
            val headers = rootView.findViewById<View>(R.id.tas_table).let { target ->
                when (target) {
                    is LinearLayout -> target
                    null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.tas_table))
                    else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
                }
            }.apply {
                // The first child must be a TextView, or this cast throws ClassCastException.
                val topOfHeader = getChildAt(0) as TextView
                val newHeight = this@TimeAndSalesDepthPanel.getDimensionPixelSize(R.dimen.tas_table_adapter_header_row_height)
                topOfHeader.layoutParams.height = newHeight
            }
            dxTable = tasTable.bindTasTable(headers.findViewById<View>(R.id.tas_table).let { target ->
                when (target) {
                    is ViewGroup -> target
                    null -> throw RuntimeException("View not found! " + headers.context.resources.getResourceName(R.id.tas_table))
                    else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
                }
            })
        }
    }

    /**
     * Each observer is tied to lifecycleOwner, so it stops receiving updates once that owner is
     * destroyed.
     */
    override fun onModelChanged() {
        model.data.observe(lifecycleOwner) { data -> onDataLoaded(data) }
        model.errors.observe(lifecycleOwner) { errorDetails -> onError(errorDetails) }
        // A new DepthTabObserver wraps the state manager and the bottom tab model, so selecting
        // the Depth tab can open the details.
        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner, DepthTabObserver(stateManager, model.bottomTabModel))
    }

    /**
     * The trades stream only while the screen is resumed, as in TimeAndSalesView.
     */
    override fun onResume() {
        model.subscribe()
    }

    override fun onPause() {
        model.unsubscribe()
    }

    /**
     * The current visibility of detailsLayout is the only state. When the details are visible, the
     * arrow turns from 90 to 0 degrees and the details are hidden; otherwise the arrow turns from
     * 0 to 90 and they are shown, each animation taking 250 ms.
     */
    private fun toggleDetails(view: View) {
        val animationDuration = 250L
        if (detailsLayout.visibility == View.VISIBLE) {
            arrowIcon.animateRotation(90f, 0f, animationDuration)
            detailsLayout.visibility = View.GONE
        } else {
            arrowIcon.animateRotation(0f, 90f, animationDuration)
            detailsLayout.visibility = View.VISIBLE
        }
    }

    private fun onDataLoaded(data: TimeAndSalesData) {
        // Builds one row per new item from the trades column list and the formatting settings, in
        // a mutable list so existing rows can be appended.
        val rows = data.newItems.map { createRow(context, it, trades, settings) }.toMutableList()
        // When isFullRefresh is false, the new rows come first and the rows already in the adapter
        // follow them. When it is true, the adapter receives only the new rows.
        if (!data.isFullRefresh) {
            // Example: with 3 new items and 5 rows already shown, an incremental update gives the
            // adapter 8 rows with the 3 new ones on top.
            rows.addAll((tasTable.adapter as TasAdapter).rows)
        }
        (tasTable.adapter as TasAdapter).setRows(rows, trades.size)
        (dxTable as TableController<TasRowData, *, *>).updateHeader(createEmptyRow(context, trades), trades.size)
        // Exactly one of the table and the message text ends up visible; with no rows the message
        // shows instead of the table.
        tableContainer.setVisibleOrGone((tasTable.adapter as TasAdapter).rows.isNotEmpty())
        errorText.setVisibleOrGone((tasTable.adapter as TasAdapter).rows.isEmpty())
        // Only a nonempty adapter switches the state manager to content and opens the details; an
        // empty result leaves both as they were.
        if ((tasTable.adapter as TasAdapter).rows.size > 0) {
            stateManager.showContent()
            expandDetails()
        }
    }

    /**
     * Opens the details as a tap on the header does; open details stay as they are.
     */
    private fun expandDetails() {
        // Going through toggleDetails keeps the arrow rotation in step with the visibility change.
        if (detailsLayout.visibility != View.VISIBLE) {
            toggleDetails(headerLayout)
        }
    }

    private fun onError(details: ErrorDetails) {
        // The preview message gets its button text colored and made clickable, and a tap calls
        // model.onPreviewActionRequested; this text is used only for the unauthorized code.
        val text = SpannableBuilder.create(getString(R.string.preview_mode_market_message), context.resources.configuration.locale)
                .setColor(getString(R.string.preview_mode_market_button), getColor(R.color.preview_feature_action_button_color))
        text.setClickListener(getString(R.string.preview_mode_market_button)) { model.onPreviewActionRequested() }
        // Error codes other than the two constants fall back to the generic data-not-available
        // text.
        val errorMessage: CharSequence = when (details.errorCode) {
            ERROR_UNAUTHORIZED -> text.spannableRes
            NO_DATA_ERROR_CODE -> getString(R.string.tas_no_data)
            else -> getString(R.string.widget_data_not_available)
        }
        // The state manager switches to content on errors too, and the message then takes the
        // table's place inside that content.
        stateManager.showContent()
        errorText.text = errorMessage
        tableContainer.visibility = View.GONE
        errorText.visibility = View.VISIBLE
    }

    /**
     * Keeps the base tab handling through super for the "Depth" tag and also opens the details
     * whenever the selected tab carries that tag.
     */
    inner class DepthTabObserver(stateManager: StateManager, model: AnalysisBottomTabsViewModel) : TabSelectionObserver(stateManager, "Depth", model) {

        override fun onSelectionChanged(selectedTab: SelectedTab) {
            super.onSelectionChanged(selectedTab)
            if ("Depth" == selectedTab.tag) {
                expandDetails()
            }
        }
    }

    companion object {
        /**
         * Codes matched against ErrorDetails.errorCode in onError to pick the shown message.
         */
        const val ERROR_UNAUTHORIZED = "error_unauthorized"
        const val NO_DATA_ERROR_CODE = "no_data_error_code"
    }
}
