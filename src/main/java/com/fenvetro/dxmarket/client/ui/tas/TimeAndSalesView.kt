/*
 * Shows time-and-sales trades in a table whose rows and header are built from a fixed list of
 * seven columns. The view model is subscribed on resume and unsubscribed on pause. While it is
 * active, its data, loading and error streams drive the table and the state manager's content,
 * progress and error screens. Selecting the TimeAndSales bottom tab also prompts the table to lay
 * out if it has no size yet.
 */
package com.fenvetro.dxmarket.client.ui.tas

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.misc.SpannableBuilder
import com.fenvetro.dxmarket.client.ui.tabs.SelectedTab
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.ui.tas.table.GedikTimeAndSalesTable
import com.fenvetro.dxmarket.client.ui.tas.table.TasAdapter
import com.fenvetro.dxmarket.client.ui.tas.table.TasHeaderAdapter
import com.fenvetro.dxmarket.client.ui.tas.table.TasRowData
import com.fenvetro.dxmarket.client.ui.tas.table.bindTasTable
import com.fenvetro.dxmarket.client.ui.tas.table.createEmptyRow
import com.fenvetro.dxmarket.client.ui.tas.table.createRow
import com.fenvetro.mobile.dx.library.dxtable.TableController
import unnamed.BaseViewHolder
import unnamed.BlotterColumn
import unnamed.ErrorDetails
import unnamed.FormattingApi
import unnamed.NonNullObserver
import unnamed.R

open class TimeAndSalesView(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseViewHolder<TimeAndSalesViewModel>(rootView, lifecycleOwner) {

    protected val table = rootView.findViewById<GedikTimeAndSalesTable>(R.id.time_and_sales_table)
    protected val valuesFormatter: FormattingApi = application.rootModule.defaultChartCache
    protected var tableController: TableController<TasRowData, TasHeaderAdapter, TasAdapter> =
        table.bindTasTable(rootView.findViewById<ViewGroup>(R.id.tas_header_container))
    /**
     * Column order here sets the cell order in each row and in the header; the list size, seven,
     * is passed as the column count.
     */
    protected val columns = listOf(
        BlotterColumn.TAS_PRICE, BlotterColumn.TAS_SIZE, BlotterColumn.TAS_BUYER, BlotterColumn.TAS_SELLER,
        BlotterColumn.TIME, BlotterColumn.TAS_BID, BlotterColumn.TAS_ASK)

    init {
        tableController = table.bindTasTable(rootView.findViewById<ViewGroup>(R.id.tas_header_container))
        // The state manager switches this content view against its progress and error states.
        stateManager.settings.contentView = rootView.findViewById<View>(R.id.content)
    }

    override fun onPause() {
        model.unsubscribe()
    }

    override fun onResume() {
        model.subscribe()
    }

    override fun onModelChanged() {
        // Every new item becomes a row. With 3 new items and 10 shown rows, a partial update
        // yields 13 rows, while a full refresh leaves only the 3.
        model.data.observe(lifecycleOwner, NonNullObserver<TimeAndSalesData> { ohlcData ->
            val newData = ohlcData.newItems.map {
                createRow(context, it, columns, valuesFormatter)
            }.toMutableList()
            // partial updates put the new rows in front of the current ones
            if (!ohlcData.isFullRefresh) {
                newData.addAll((table.adapter as TasAdapter).rows)
            }

            (table.adapter as TasAdapter).setData(newData, columns.size)

            // The header is rebuilt from an empty row of the same columns after every data update.
            tableController.updateHeader(createEmptyRow(context, columns), columns.size)
            // An empty table shows the progress state, so a full refresh with no items looks like
            // loading rather than an empty list.
            if ((table.adapter as TasAdapter).rows.size > 0) {
                stateManager.showContent()
                requestTableLayout()
            } else {
                stateManager.showProgress()
            }
        })
        model.progressState.observe(lifecycleOwner, NonNullObserver<Boolean> { isLoading ->
            stateManager.setLoading(isLoading)
        })
        // Only the unauthorized and no-data codes change the screen; any other error code is
        // ignored.
        model.errors.observe(lifecycleOwner, NonNullObserver<ErrorDetails> { error ->
            when (error.errorCode) {
                "error_unauthorized" -> {
                    // The unauthorized message colors the registration link text, and its action
                    // opens registration through the view model.
                    stateManager.showError(
                        SpannableBuilder.create(
                            getString(R.string.tas_unauthorized_message),
                            context.resources.configuration.locale)
                        .setColor(getString(R.string.tas_registration_link), getColor(R.color.link))
                        .spannableRes
                    ) { model.onPreviewActionRequested() }
                }
                "no_data_error_code" -> {
                    stateManager.showError(getString(R.string.tas_no_data))
                }
            }
        })

        // The base observer gets this tab's tag and the tab model; the override adds a layout
        // request whenever this tab becomes selected.
        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner, object : TabSelectionObserver(
            stateManager,
            "TimeAndSales",
            model.bottomTabModel
        ) {
            override fun onSelectionChanged(selectedTab: SelectedTab) {
                super.onSelectionChanged(selectedTab)
                if ("TimeAndSales" == selectedTab.tag) {
                    requestTableLayout()
                }
            }
        })
    }

    protected fun requestTableLayout() {
        // Only a table with no size yet is laid out again, and posting queues the request on the
        // view's message queue instead of running it immediately.
        if (!table.hasSize()) {
            table.post {
                table.requestLayout()
            }
        }
    }
}
