/*
 * Turns positions and quote updates into portfolio table rows, sorts them by a column the user
 * picks, and turns row taps into order events. Updates enter through convertUpdate and
 * applyUpdate, which keep the latest positions and quotes responses and rebuild rows only once
 * both have arrived. bindData passes the rows to setItems, which stores them unsorted, sorts a
 * copy by sortState, and pushes it and the column count to the adapter and header. Header taps and
 * the sort button reach changeSort through the companion's static helpers; it cycles the sort
 * state, updates the sort icons and runs setItems again on the stored rows. Each sortable column
 * has an ascending and a descending comparator, written as nested classes.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersByInstrumentFilter
import com.fenvetro.dxmarket.client.ui.account.portfolio.OsmanPositionsTable.PositionsTableAdapter
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.order.OrderActionEvent
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent
import com.fenvetro.mobile.dx.library.dxtable.TableClickListener
import com.fenvetro.mobile.dx.library.dxtable.TableController
import com.fenvetro.mobile.dx.library.dxtable.TableScrollView
import com.fenvetro.mobile.dx.library.dxtable.TableView
import unnamed.AggregatePositionsResponse
import unnamed.Balance
import unnamed.BlotterColumn
import unnamed.InstrumentBalanceCalculator
import unnamed.FormattingApi
import unnamed.ExtendedPositionTO
import unnamed.Instrument2
import unnamed.Listener
import unnamed.Logger
import unnamed.MarketQuote
import unnamed.QuotesCacheResponse
import unnamed.Visitable

/**
 * State persists between calls: the last responses, the last unsorted rows, the sort state and the
 * selected header cell are each overwritten by updates or sort taps.
 */
class OsmanPositionsTableViewHolder(
    context: Context,
    view: View,
    observerRegistry: Listener,
    private val formatter: FormattingApi,
    private val screen: GedikScreen
) : GenericViewHolder<Any>(context, view, observerRegistry) {
    private val positionsTable: OsmanPositionsTable
    /**
     * Cached across updates, so a quotes-only update can still rebuild rows with the positions
     * received earlier, and the other way round.
     */
    private var positionsUpdate: AggregatePositionsResponse? = null
    private var quotesUpdate: QuotesCacheResponse? = null
    /**
     * Rows as last bound, before sorting; changeSort re-sorts from this list, so returning to
     * SortState.None shows the build order again.
     */
    private var items: ArrayList<PortfolioTable>? = null
    private var sortState: SortState
    /**
     * Header cell whose icon was last set, so that icon can be cleared when another column is
     * tapped; null until the first sort tap.
     */
    private var selectedGroup: ViewGroup? = null
    /**
     * Filled through AccountDataHolder.fillQuoteBySymbol from each quotes response before rows are
     * built.
     */
    private val quoteBySymbol: MutableMap<String, MarketQuote>
    private val accountDataHolder: GedikAccountDataHolder
    private val positionsDataHolder: GedikPositionsTableDataHolder
    private val scrollView: TableScrollView

    override fun convertUpdate(update: Any): Any? {
        return applyUpdate(update)
    }

    override fun bindData(data: Any) {
        // The cast checks only the ArrayList class at runtime; data of another class throws
        // ClassCastException here.
        setItems(data as ArrayList<PortfolioTable>?)
    }

    /**
     * A null list is shown as empty but stored as null, so a later changeSort returns early
     * instead of re-binding.
     */
    fun setItems(items: ArrayList<PortfolioTable>?) {
        this.items = items
        val listRows = sortItems(items ?: arrayListOf())
        // The same column list feeds the adapter's column count and the header, so rows and header
        // agree on columns.
        val viewItems = getSortItems()
        (positionsTable.adapter as PositionsTableAdapter).setRows(listRows, viewItems.size)

        positionsTableController.updateHeader(PortfolioTable.createPortfolioTable(getContext(), viewItems), viewItems.size)

    }

    @SuppressWarnings("unchecked")
    protected fun applyUpdate(updateObject: Any): ArrayList<PortfolioTable>? {
        when (updateObject) {
            is AggregatePositionsResponse -> positionsUpdate = updateObject
            is QuotesCacheResponse -> quotesUpdate =
                updateObject
            // Returning null here skips binding, so the table keeps its rows until new data
            // comes.
            GedikPositionsTableViewHolder.ACCOUNT_CHANGED -> return null
            // Refresh the table shortly after the request.
            GedikPositionsTableViewHolder.REFRESH_REQUESTED -> positionsTable.postDelayed({
                positionsTable.adapter.notifyTableChanged()
            }, 100)
        }

        // Null until both a positions and a quotes response have been received.
        return buildRows()
    }

    /**
     * Returns null if either response is missing and an empty list if there are no positions or no
     * quotes, which binds an empty table; otherwise it adds one row per filtered position.
     */
    private fun buildRows(): ArrayList<PortfolioTable>? {
        val positionsUpdate = this.positionsUpdate ?: return null
        val quotesUpdate = this.quotesUpdate ?: return null

        // Build cache for quotes.
        AccountDataHolder.fillQuoteBySymbol(this.quoteBySymbol, quotesUpdate)

        // Build rows.
        val result = ArrayList<PortfolioTable>()
        val positions = positionsUpdate.positions
        // Checked after the cache is filled, so an empty quotes response yields no rows even when
        // positions exist.
        if (positions.isEmpty() || this.quoteBySymbol.isEmpty()) {
            return result
        }
        // Keeps only positions for the account id currently selected in the application's account
        // events.
        val listAgregatePosition = AccountDataHolder.getPositionsByInstrumentForCurrentAccount(positions,
            positionsUpdate.accounts,
            dxApplication.getAccountEvents().getSelectedAccountId())
        // Filtered by the screen's instrument type; each element is then cast to
        // ExtendedPositionTO.
        val positionsWithInstrumentType = OrdersByInstrumentFilter
            .collectOrders(listAgregatePosition, accountDataHolder.getInstrumentType(screen))

        for (i in 0 until positionsWithInstrumentType.size) {
            // The nullable cast gives null for a null element and throws for an element of another
            // class; a null position still produces a row.
            val agregatePosition: ExtendedPositionTO? = positionsWithInstrumentType.get(i) as ExtendedPositionTO?
            val quote = this.quoteBySymbol[agregatePosition?.instrument?.symbol]
            // A missing quote is only logged; the row is still added with a null quote.
            if(quote == null)
                Logger.shared.tag("PL").log("Quote does not exist in quotes list. Symbol=\"${agregatePosition?.instrument?.symbol}\"")
            result.add(PortfolioTable.createPortfolioTable(getContext(), agregatePosition, quote, getSortItems(), formatter, rowHelper))
        }
        return result
    }

    /**
     * Returns the input list itself for SortState.None and a new sorted list otherwise, so the
     * stored items keep their build order.
     */
    private fun sortItems(list: ArrayList<PortfolioTable>): ArrayList<PortfolioTable> {
        val sortItem: BlotterColumn
        val isAscending: Boolean
        when (sortState) {
            is SortState.Ascending -> {
                sortItem = (sortState as SortState.Ascending).item
                isAscending = true
            }
            is SortState.Descending -> {
                sortItem = (sortState as SortState.Descending).item
                isAscending = false
            }
            else -> {
                return list
            }
        }

        val sortedItems = ArrayList<PortfolioTable>()
        sortedItems.addAll(list)

        // Any column not listed here gets no comparator, so the copy is returned in build order.
        val comparator: Comparator<Any>? = when (sortItem) {
            BlotterColumn.SYMBOL -> if (isAscending) SymbolAscComparator() else SymbolDescComparator()
            BlotterColumn.CURRENT_COST -> if (isAscending) CurrentCostAscComparator() else CurrentCostDescComparator()
            BlotterColumn.BID -> if (isAscending) BidAscComparator() else BidDescComparator()
            BlotterColumn.LAST -> if (isAscending) LastAscComparator() else LastDescComparator()
            BlotterColumn.PL -> if (isAscending) PlAscComparator() else PlDescComparator()
            BlotterColumn.AVG_COST -> if (isAscending) AvgCostAscComparator() else AvgCostDescComparator()
            BlotterColumn.PERCENTAGE_PL -> if (isAscending) PercentagePlAscComparator() else PercentagePlDescComparator()
            BlotterColumn.ASK -> if (isAscending) AskAscComparator() else AskDescComparator()
            BlotterColumn.TIME -> if (isAscending) TimeAscComparator() else TimeDescComparator()
            BlotterColumn.POSITIONS_SIZE -> if (isAscending) PositionsSizeAscComparator() else PositionsSizeDescComparator()
            else -> null
        }

        // sortWith is stable, so rows with equal keys keep their build order.
        if (comparator != null && sortedItems.size > 1) {
            sortedItems.sortWith(comparator)
        }
        return sortedItems
    }

    /**
     * Tapping the same column cycles Ascending, Descending, None; tapping another column starts at
     * Ascending. Example: with Ascending(SYMBOL), tapping SYMBOL gives Descending(SYMBOL), while
     * tapping PL gives Ascending(PL).
     */
    private fun changeSort(viewGroup: ViewGroup?, sortItem: BlotterColumn) {
        val newAsc = SortState.Ascending(sortItem)
        val newDesc = SortState.Descending(sortItem)
        sortState = when (sortState) {
            newAsc -> newDesc
            newDesc -> SortState.None
            else -> newAsc
        }

        // The previous cell's icon is cleared only when a different cell was tapped;
        // updateSortIcon ignores a null selectedGroup.
        if (viewGroup != selectedGroup)
            updateSortIcon(selectedGroup, SortState.None)
        updateSortIcon(viewGroup, sortState)
        selectedGroup = viewGroup

        // Before any rows are bound, only the state and icons change.
        val items = items ?: return
        setItems(items)
    }


    /**
     * A null group, or one without a sortIcon view, is ignored by the safe calls; None removes the
     * image.
     */
    private fun updateSortIcon(currentGroup: ViewGroup?, sortState: SortState) {
        val imageView = currentGroup?.findViewById<ImageView>(R.id.sortIcon)
        when (sortState) {
            is SortState.Ascending -> imageView?.setImageResource(R.drawable.ic_sort_ascending)
            is SortState.Descending -> imageView?.setImageResource(R.drawable.ic_sort_descending)
            SortState.None -> imageView?.setImageDrawable(null)
        }
    }

    private fun getSortItems(): List<BlotterColumn> {
        // Depends on the screen's instrument type, so the columns used for rows, header, adapter
        // and header taps all come from here.
        return positionsDataHolder.getItemsFor(accountDataHolder.getInstrumentType(screen))
    }

    private val positionsTableController: TableController<PortfolioTable, PositionsCellAdapter, PositionsTableAdapter>
    /**
     * Balance implementation passed to every row built in buildRows.
     */
    private val rowHelper: Balance

    init {
        // Assigned first because the controller binding and the cell listener below read
        // positionsTable.
        positionsTable = view.findViewById(R.id.positions)

        quoteBySymbol = HashMap()
        accountDataHolder = dxApplication.getDataComponent().get(GedikAccountDataHolder::class.java)
        positionsDataHolder = dxApplication.getDataComponent().get(GedikPositionsTableDataHolder::class.java)
        scrollView = view.findViewById(R.id.horizontalScroll)
        sortState = SortState.None

        positionsTableController = OsmanPositionsTable.bindTable(positionsTable, view.findViewById<ViewGroup>(R.id.row_layout))

        // The index refers to the adapter's current rows, which are in sorted order; onRowClick
        // reads the row from them.
        positionsTable.adapter.setOnCellClickListener { index: Int, area ->
            onRowClick(
                this,
                index,
                area
            )
        }
        rowHelper = InstrumentBalanceCalculator()
        // The sort button always sorts by SYMBOL and cycles the same state as a header tap on that
        // column.
        view.findViewById<View>(R.id.sortButton).setOnClickListener { view ->
            onSortButtonClick(
                this,
                view
            )
        }
        // Column indexes of scrollView's children are offset by one from the column list, so child
        // 0 maps to the second entry.
        scrollView.setTableClickListener(object : TableClickListener {
            override fun onClick(column: Int) {
                sortByItem(
                    this@OsmanPositionsTableViewHolder,
                    scrollView.getChildAt(column) as? ViewGroup,
                    itemsOf(this@OsmanPositionsTableViewHolder)[column + 1]
                )
            }
        })
    }

    /**
     * Ascending and Descending are data classes, so changeSort's when compares them by column
     * value, not by identity.
     */
    sealed class SortState {
        object None : SortState()
        data class Ascending(val item: BlotterColumn) : SortState()
        data class Descending(val item: BlotterColumn) : SortState()
    }

    /**
     * Elements are cast to PortfolioTable, so anything else throws ClassCastException;
     * compareValues puts null keys first.
     */
    class SymbolAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.summaryModel.instrument.symbol,
                second.summaryModel.instrument.symbol
            )
        }
    }

    /**
     * Swaps the arguments instead of negating the result, so null keys come last.
     */
    class SymbolDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.summaryModel.instrument.symbol,
                first.summaryModel.instrument.symbol
            )
        }
    }

    /**
     * Example: a row with currentCost 120 and a row that is not an ExtendedPositionTO with cost
     * 100 sort as 100, then 120.
     */
    class CurrentCostAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            // Rows whose model is not a ExtendedPositionTO, or has no current cost, are compared by
            // their plain cost.
            val c1 = ((first.summaryModel as? ExtendedPositionTO)
                ?.currentCost
                ?: first.summaryModel.cost)
            val c2 = ((second.summaryModel as? ExtendedPositionTO)
                ?.currentCost
                ?: second.summaryModel.cost)
            return compareValues(
                c1,
                c2
            )
        }
    }

    /**
     * Uses the same cost fallback as the ascending version, with the arguments swapped.
     */
    class CurrentCostDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            val c1 = ((first.summaryModel as? ExtendedPositionTO)
                ?.currentCost
                ?: first.summaryModel.cost)
            val c2 = ((second.summaryModel as? ExtendedPositionTO)
                ?.currentCost
                ?: second.summaryModel.cost)
            return compareValues(
                c2,
                c1
            )
        }
    }

    /**
     * Bid, ask and last come from rowFormatter, not summaryModel, so their order follows the
     * natural order of that property's type.
     */
    class BidAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.rowFormatter.bid,
                second.rowFormatter.bid
            )
        }
    }

    class BidDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.rowFormatter.bid,
                first.rowFormatter.bid
            )
        }
    }

    class AskAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.rowFormatter.ask,
                second.rowFormatter.ask
            )
        }
    }

    class AskDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.rowFormatter.ask,
                first.rowFormatter.ask
            )
        }
    }

    class LastAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.rowFormatter.last,
                second.rowFormatter.last
            )
        }
    }

    class LastDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.rowFormatter.last,
                first.rowFormatter.last
            )
        }
    }

    /**
     * Orders by summaryModel.profitLoss, with null values first.
     */
    class PlAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.summaryModel.profitLoss,
                second.summaryModel.profitLoss
            )
        }
    }

    class PlDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.summaryModel.profitLoss,
                first.summaryModel.profitLoss
            )
        }
    }

    class AvgCostAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.summaryModel.averageCost,
                second.summaryModel.averageCost
            )
        }
    }

    class AvgCostDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.summaryModel.averageCost,
                first.summaryModel.averageCost
            )
        }
    }

    /**
     * Orders by profitLossPercent, not by the absolute profitLoss.
     */
    class PercentagePlAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.summaryModel.profitLossPercent,
                second.summaryModel.profitLossPercent
            )
        }
    }

    class PercentagePlDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.summaryModel.profitLossPercent,
                first.summaryModel.profitLossPercent
            )
        }
    }

    /**
     * Orders by signed size, so ascending puts -5 before 0 and 3.
     */
    class PositionsSizeAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                first.summaryModel.size,
                second.summaryModel.size
            )
        }
    }

    class PositionsSizeDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.summaryModel.size,
                first.summaryModel.size
            )
        }
    }

    /**
     * Orders by summaryModel.time; rows with a null time come first.
     */
    class TimeAscComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {
            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable

            return compareValues(
                first.summaryModel.time,
                second.summaryModel.time
            )
        }
    }

    class TimeDescComparator : Comparator<Any> {
        override fun compare(firstItem: Any, secondItem: Any?): Int {

            val first = firstItem as PortfolioTable
            val second = secondItem as PortfolioTable
            return compareValues(
                second.summaryModel.time,
                first.summaryModel.time
            )
        }
    }


    companion object {
        @JvmStatic
        fun sortByItem(
            positionsTableViewHolder: OsmanPositionsTableViewHolder,
            childAt: ViewGroup?,
            item: BlotterColumn
        ) {
            positionsTableViewHolder.changeSort(childAt, item)
        }

        @JvmStatic
        fun onSortButtonClick(
            positionsTableViewHolder: OsmanPositionsTableViewHolder,
            view: View?
        ) {
            // A view that is not a ViewGroup becomes null: no icon is set, but the sort state
            // still changes.
            positionsTableViewHolder.changeSort(view as? ViewGroup, BlotterColumn.SYMBOL)
        }

        @JvmStatic
        fun onRowClick(
            positionsTableViewHolder: OsmanPositionsTableViewHolder,
            i: Int,
            area: TableView.Area?
        ) {
            // Index i is looked up in the adapter's sorted rows, so it follows the display order.
            val position =
                (positionsTableViewHolder.positionsTable.adapter as PositionsTableAdapter).getRows()[i]
            var instrument: Instrument2? = null
            val bottomSheetEvent: Visitable
            // A click on the fixed end section sends an order event for the instrument alone; any
            // other cell sends one that also carries the position's size and whether it is long.
            if (area == TableView.Area.FIXED_END) {
                instrument = position?.summaryModel?.instrument
                bottomSheetEvent = OrderActionEvent(positionsTableViewHolder, instrument)
            } else {
                // Example: size 200 gives long=true and quantity 200; size -50 gives false and
                // -50; a row with no summary model gives false and 0.
                bottomSheetEvent = OrderActionWithFlagEvent(
                    positionsTableViewHolder,
                    position?.summaryModel?.instrument,
                    (position?.summaryModel?.size ?: 0L) > 0L,
                    (position?.summaryModel?.size ?: 0L)
                )
            }

            // Posted through the observer registry the holder was built with.
            positionsTableViewHolder.getObserverRegistry().post(bottomSheetEvent)
        }

        @JvmStatic
        fun itemsOf(positionsTableViewHolder: OsmanPositionsTableViewHolder): List<BlotterColumn> {
            return positionsTableViewHolder.getSortItems()
        }

    }

}
