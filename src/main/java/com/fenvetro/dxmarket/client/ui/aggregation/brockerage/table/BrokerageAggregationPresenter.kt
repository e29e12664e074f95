/*
 * Shows broker counterparty aggregation as a sorted table and switches it with no-data or error
 * messages. The init block finds the container, table and header views, and bindHeader installs
 * the table adapter and header controller that reloadTable relies on. Each usable response from
 * onModelChanged is stored in latestResponse and turned into rows by reloadTable. Configuration
 * changes re-run reloadTable on that stored response, and hasData records for onStart whether any
 * rows were built.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.brockerage.table

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortType
import com.fenvetro.mobile.dx.library.dxtable.TableController
import com.fenvetro.mobtr.api.DecimalValue

import unnamed.AggregationFilter
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.BlotterColumn
import unnamed.MessageStateManager
import unnamed.TimeAndSalesCounterpartyAggregation
import unnamed.TimeAndSalesCounterpartyItem
import unnamed.TypedObserver

open class BrokerageAggregationPresenter(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<BrokerageAggregationViewModel>(
    rootView, lifecycleOwner,
    MessageStateManager(rootView.context.getString(AppResources.string.no_data))
) {

    /**
     * Used for data rows only; the header row is built without a formatter.
     */
    private val valuesFormatter = application.vendorFactory.valuesFormatter

    /**
     * Last response that was not the unavailable placeholder; it stays null until then, so
     * reloadTable does nothing before the first response.
     */
    private var latestResponse: TimeAndSalesCounterpartyAggregation? = null
    /**
     * Written only by reloadTable; onStart keeps the no-data message while it is false.
     */
    private var hasData = false

    /**
     * Sorts by absolute volume, largest first, so volumes of -500 and 300 order as -500 first.
     */
    private val sizeComparator = Comparator comparator@{ a: TimeAndSalesCounterpartyItem, b: TimeAndSalesCounterpartyItem ->
        DecimalValue.abs(b.volume).compareTo(DecimalValue.abs(a.volume))
    }

    private val lotComparator = Comparator comparator@{ a: TimeAndSalesCounterpartyItem, b: TimeAndSalesCounterpartyItem ->
        b.size.compareTo(a.size)
    }

    private val tableContainer: View
    private val table: BrokerageAggregationTable

    /**
     * Its size is also passed as the column count for both rows and header.
     */
    private val columns = listOf(
        BlotterColumn.COUNTERPARTY_INSTITUTION,
        BlotterColumn.COUNTERPARTY_NET_PERCENTAGE,
        BlotterColumn.COUNTERPARTY_NET_SIZE,
        BlotterColumn.COUNTERPARTY_COST
    )

    private val tableBinding: TableController<BrokerageColumnsAdapter, BrokerageHeader, BrokerageTableAdapter>

    init {
        val containerView: View? = rootView.findViewById(AppResources.id.brokerage_aggregation_container)
        // Each view lookup fails fast with a RuntimeException naming the missing id or the wrong
        // view class.
        tableContainer = when (containerView) {
            is View -> containerView
            null -> throw RuntimeException(
                "View not found! " + rootView.context.resources.getResourceName(
                    AppResources.id.brokerage_aggregation_container
                )
            )
            else -> throw RuntimeException("Wrong id. Found: " + containerView.javaClass.canonicalName)
        }
        val tableView: View? = tableContainer.findViewById(AppResources.id.brokerage_aggregation_table)
        // Must be a BrokerageAggregationTable, since bindHeader and requestLayoutWhenReady use its
        // methods.
        table = when (tableView) {
            is BrokerageAggregationTable -> tableView
            null -> throw RuntimeException(
                "View not found! " + tableContainer.context.resources.getResourceName(
                    AppResources.id.brokerage_aggregation_table
                )
            )
            else -> throw RuntimeException("Wrong id. Found: " + tableView.javaClass.canonicalName)
        }

        val headerView: View? = tableContainer.findViewById(AppResources.id.header_container)
        // bindHeader also installs the BrokerageTableAdapter that reloadTable later casts
        // table.adapter to.
        tableBinding = bindHeader(
            table, when (headerView) {
                is ViewGroup -> headerView
                null -> throw RuntimeException(
                    "View not found! " + tableContainer.context.resources.getResourceName(
                        AppResources.id.header_container
                    )
                )
                else -> throw RuntimeException("Wrong id. Found: " + headerView.javaClass.canonicalName)
            }
        )

        stateManager.settings.contentView = tableContainer
    }

    /**
     * Open so subclasses can supply another controller; reloadTable updates the header only
     * through this getter.
     */
    protected open val binding: TableController<BrokerageColumnsAdapter, BrokerageHeader, BrokerageTableAdapter>
        get() {
            return tableBinding
        }

    override fun onStart() {
        super.onStart()

        // The no-data message stays until reloadTable has built rows; every start also scrolls
        // back to the first row.
        if (!hasData) {
            stateManager.showNoData()
        }
        table.scrollToRow(0)
    }

    private fun reloadTable() {
        latestResponse?.let { response ->
            val filter = model.filter
            val sort = model.sort
            val type = model.selectedType
            // Every broker entry is cast, and an entry of another type throws ClassCastException.
            val all = response.brokers.map {
                it as TimeAndSalesCounterpartyItem
            }
            val rows = buildRows(all, filter, sort)

            (table.adapter!! as BrokerageTableAdapter).setRows(rows, columns.size)

            // The header gets the current aggregation type, while createAggregationRow always
            // builds rows with PRICE.
            binding.updateHeader(
                createAggregationColumns(context, columns, sort, type),
                columns.size
            )

            // An empty row list, such as a response with no brokers, shows no data instead of an
            // empty table.
            hasData = rows.isNotEmpty()
            if (hasData) {
                stateManager.showContent()
                requestLayoutWhenReady()
            } else {
                stateManager.showNoData()
            }
        }
    }

    private fun requestLayoutWhenReady() {
        // Acts only when width or height is zero; the posted requestLayout runs after the current
        // UI message and gives an unmeasured table another layout pass.
        if (!table.hasPositiveSize()) {
            table.post {
                table.requestLayout()
            }
        }
    }

    private fun buildRows(
        all: List<TimeAndSalesCounterpartyItem>,
        filter: AggregationFilter,
        sort: BrokerageSortType
    ): List<BrokerageColumnsAdapter> {
        // The LOT sort uses lotComparator, and every other sort type uses sizeComparator.
        val sorted = all.sortedWith(if (sort == BrokerageSortType.LOT) lotComparator else sizeComparator)
        // take keeps the first n sorted items; a count above the list size keeps all of them.
        val items = sorted.take(countFiltered(filter, all))
        // Largest value over all brokers, passed to every row
        val max = all.maxByOrNull { sortValue(it, sort) }
        // Each row gets the maximum over all brokers, not only over the kept ones. With values 40,
        // 25 and 10 and a count of 2, both rows receive 40.0. With no brokers the map body never
        // runs, so max!! is not reached.
        return items.map {
            createAggregationRow(
                context,
                it,
                columns,
                valuesFormatter,
                sort,
                sortValue(max!!, sort)
            )
        }
    }

    /**
     * LOT reads percentFromTotal and any other sort reads percentFromTotalVolume, both converted
     * to Double.
     */
    private fun sortValue(item: TimeAndSalesCounterpartyItem, sort: BrokerageSortType): Double {
        return if (sort == BrokerageSortType.LOT)
            DecimalValue.toDouble(item.percentFromTotal)
        else
            DecimalValue.toDouble(item.percentFromTotalVolume)
    }

    private fun countFiltered(
        filter: AggregationFilter,
        items: List<TimeAndSalesCounterpartyItem>
    ): Int {
        return if (filter == AggregationFilter.FILTER_ALL) {
            items.size
        } else {
            filter.count
        }
    }

    override fun onModelChanged() {
        model.selectedResponse.observe(lifecycleOwner, TypedObserver { response ->
            if (TimeAndSalesCounterpartyAggregation.INSTANCE == response) {
                stateManager.showError(getString(AppResources.string.aggregation_unavailable))
            } else {
                latestResponse = response
                reloadTable()
            }
        })

        // Sort, filter or type changes rebuild the table from the stored response without waiting
        // for new data.
        model.brokerageViewModel.configuration.observe(lifecycleOwner, TypedObserver { reloadTable() })

        model.tabSelectedUpdates.observe(lifecycleOwner, TypedObserver { selectedTab ->
            if (selectedTab.tag == "BROKERAGE_AGGREGATION") {
                requestLayoutWhenReady()
            }
        })

        // A changed start or end date returns the table to its first row.
        model.periodPickerModel.startDate.observe(lifecycleOwner, TypedObserver {
            table.scrollToRow(0)
        })

        model.periodPickerModel.endDate.observe(lifecycleOwner, TypedObserver {
            table.scrollToRow(0)
        })

        // Called only after all the observers above are registered.
        model.subscribe()
    }
}
