/*
 * Shows custody aggregation rows in a table with a header, driven by the view model's updates and
 * filter values. onModelChanged observes updates. An error response clears the data and shows an
 * error chosen by its code. A pending response clears the data and shows the empty state. Any
 * other response is stored and drawn by refreshTable. refreshTable sorts custodies by end volume,
 * trims them to the filter count, and picks the full or short column set from the first custody's
 * week change. Subclasses supply both column lists and may react to row taps through
 * onCustodySelected.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.util.extensions.highlightPart
import unnamed.AggregationFilter
import unnamed.BaseViewHolder
import unnamed.BlotterColumn
import unnamed.Custody
import unnamed.CustodyResponse
import unnamed.EmptyStateManager
import unnamed.ErrorDetails
import unnamed.R
import unnamed.TypedObserver
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.mobile.dx.library.dxtable.TableController
import com.fenvetro.mobtr.api.DecimalValue
import com.fenvetro.mobtr.api.ElementList

abstract class CustodyAggregationPresenter<T : CustodyViewModel>(rootView : View, lifecycleOwner : LifecycleOwner) :
        BaseViewHolder<T>(rootView, lifecycleOwner, EmptyStateManager(rootView.context.getString(R.string.no_data))) {

    /**
     * Last usable response; null after an error or a pending state, which makes refreshTable
     * return without touching the table.
     */
    private var currentData : CustodyResponse? = null

    /**
     * Set by refreshTable to whether the last rebuild produced any rows.
     */
    private var hasRows = false
    private val valuesFormatter = application.vendorFactory.valuesFormatter

    // resource view
    private val contentView : View = rootView.findViewById(R.id.custody_content)
    private val table : CustodyAggregationTable
    private val tableController : TableController<CustodyColumnSet, CustodyTableRow, CustodyTableAdapter>

    /**
     * Fails fast with a RuntimeException when either view is missing or has the wrong type; the
     * controller comes from binding the header ViewGroup to the table.
     */
    init {
        val tableView = contentView.findViewById<View>(R.id.custody_table)
        table = when (tableView) {
            is CustodyAggregationTable -> tableView
            null -> throw RuntimeException("View not found! ${contentView.context.resources.getResourceName(R.id.custody_table)}")
            else -> throw RuntimeException("Wrong id. Found: ${tableView.javaClass.canonicalName}")
        }
        val headerView = contentView.findViewById<View>(R.id.custody_table_header)
        tableController = when (headerView) {
            is ViewGroup -> table.bindHeader(headerView)
            null -> throw RuntimeException("View not found! ${contentView.context.resources.getResourceName(R.id.custody_table_header)}")
            else -> throw RuntimeException("Wrong id. Found: ${headerView.javaClass.canonicalName}")
        }

        // pos indexes the adapter's rows, which are the sorted and trimmed list from buildRows, so
        // the custody handed on matches the tapped row.
        table.adapter.setOnRowClickListener { pos, row ->
            onCustodySelected((table.adapter as CustodyTableAdapter).rows[pos].getCustodyData())
        }

        // Lets the state manager swap this view with the empty and error states.
        stateManager.settings.contentView = contentView
    }

    override fun onStart() {
        super.onStart()
        // Each start shows the table from its first row.
        table.scrollToRow(0)
    }

    /**
     * No-op by default; called with the custody of a tapped row.
     */
    protected open fun onCustodySelected(custody : Custody) {}

    /**
     * Does nothing once the table has a non-zero size. Otherwise it posts requestLayout so the
     * request runs from the message queue after the current pass, not during it.
     */
    protected fun scheduleRelayout() {
        if (table.hasSize())
            return

        table.post { table.requestLayout() }
    }

    protected abstract fun getFullColumns() : List<BlotterColumn>

    protected abstract fun getShortColumns() : List<BlotterColumn>

    private fun refreshTable() {
        val curData = currentData ?: return

        val rows = buildRows(curData.custodies)
        val columns = currentColumns()

        // Rows and header get the same column count so cells line up with their titles.
        table.adapter.setRows(rows, columns.size)
        tableController.updateHeader(createColumnSet(context, columns), columns.size)

        hasRows = rows.isNotEmpty()
        // The cast depends on the EmptyStateManager passed to the superclass constructor.
        if (hasRows) {
            stateManager.showContent()
            scheduleRelayout()
        } else
            (stateManager as EmptyStateManager).showEmpty()
    }

    /**
     * With 25 custodies and a filter whose count is 10, the 10 largest by end volume are kept. A
     * null filter or FILTER_ALL keeps all 25. A count above the list size keeps the whole list.
     */
    private fun buildRows(custodies : ElementList) : List<CustodyColumnSet> {
        // Any element that is not a Custody throws ClassCastException here.
        val custodyInfoList = custodies.map { it as Custody }
        val rowCount = model.filter.getValue().let { f ->
            if (f == null || f === AggregationFilter.FILTER_ALL)
                custodyInfoList.size
            else
                f.count
        }
        // Computed over every custody, not only the kept ones, and 0.0 for an empty list. Every
        // row receives the same value.
        val maxPercentage = custodyInfoList.map { DecimalValue.toDouble(it.percentage) }.maxOrNull() ?: 0.0

        return custodyInfoList
                .sortedWith(CustodyValueComparator<Custody>())
                .take(rowCount)
                .map {
                    // Gives the same list for each row, because currentData does not change during
                    // the build.
                    val columns = currentColumns()
                    createColumnSetWithFormatter(context, it, columns, valuesFormatter, maxPercentage)
                }
    }

    private fun currentColumns(): List<BlotterColumn> {
        val data = currentData ?: return getFullColumns()
        // Column choice follows only the first custody; when it is missing or not a Custody,
        // the full set is used.
        val firstCustody = data.custodies.firstOrNull() as? Custody ?: return getFullColumns()

        // The short set is used when the first custody's week change is zero.
        return if (DecimalValue.isZero(firstCustody.weekChange)) {
            getShortColumns()
        } else {
            getFullColumns()
        }
    }

    // Orders custodies by end volume, largest first.
    class CustodyValueComparator<T> : Comparator<Any> {
        /**
         * o2 is read first, so the usual order is reversed: end volumes 100 and 300 sort as 300,
         * then 100.
         */
        override fun compare(o: Any, o2: Any): Int {
            val firstValue = DecimalValue.toDouble((o2 as Custody).endVolume)
            val secondValue = DecimalValue.toDouble((o as Custody).endVolume)
            return compareValues(firstValue, secondValue)
        }
    }

    override fun onModelChanged() {
        model.updates.observeNonNull(lifecycleOwner, TypedObserver { resource ->
            if (ErrorDetails.DEFAULT != resource.error) {
                // Cleared so a later filter change cannot redraw rows from an older response.
                currentData = null

                // With subscription purchase enabled, the highlighted link opens a monthly stock
                // subscription. Otherwise a plain message with no action is shown.
                if ("error_insufficient_permissions" == resource.error.errorCode) {
                    val text : CharSequence
                    val listener : Runnable?

                    if (application.vendorFactory.features.isSubscriptionPurchaseEnabled) {
                        val message = context.getString(R.string.error_custody_insufficient_permissions)
                        val link = context.getString(R.string.error_custody_insufficient_permissions_hl)
                        text = context.highlightPart(message, link)
                        listener = Runnable { model.fetcher.openSubscription(DepthPeriod.MONTHLY, InstrumentType.STOCK) }
                    } else {
                        text = context.getString(R.string.error_custody_insufficient_permissions)
                        listener = null
                    }

                    stateManager.showError(text, listener)
                } else if ("error_unauthorized" == resource.error.errorCode) {
                    val message = context.getString(R.string.error_custody_unauthorized)
                    val link = context.getString(R.string.error_custody_unauthorized_hl)
                    val text = context.highlightPart(message, link)

                    val listener = Runnable { model.fetcher.openAuthorization() }
                    stateManager.showError(text, listener)
                } else if ("no_data_error_code" == resource.error.errorCode) {
                    stateManager.showError(getString(R.string.no_data_error))
                }

            } else if (resource.isPending) {
                currentData = null
                (stateManager as EmptyStateManager).showEmpty()
            } else {
                currentData = resource
                refreshTable()
            }
        })

        // A change to either date returns the table to its first row.
        model.startDate.observeNonNull(lifecycleOwner, TypedObserver { table.scrollToRow(0) })
        model.endDate.observeNonNull(lifecycleOwner, TypedObserver { table.scrollToRow(0) })

        // The filter is nullable; refreshTable treats null like FILTER_ALL.
        model.filter.observe(lifecycleOwner, TypedObserver { refreshTable() })

        // Runs after every observer above is registered.
        model.subscribe()
    }
}
