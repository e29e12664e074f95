/*
 * Backs the columns setup screen with the subclass's watchlist table data holder. Both the
 * available and the selected columns come from that holder. A single GedikSetupColumnsViewHolder
 * shows them and reports every change through columnsChangeListener.
 */
package unnamed

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.account.commons.table.setup.GedikSetupColumnsViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.quote.table.GedikWatchListTableDataHolder

/**
 * Columns setup for the watchlist table: the shown columns come first, checked, then the other
 * default columns, unchecked. Every toggle is applied and saved at once.
 */
abstract class BaseWatchListTable(context: Context) : ColumnsSetupController(context) {
    abstract val watchListTable: GedikWatchListTableDataHolder

    /**
     * Each column change calls setBusy(true), which applies the checked columns and then saves
     * them.
     */
    private val columnsChangeListener = ColumnsChangeListener { setBusy(true) }

    override fun getLayoutId(): Int = AppResources.layout.setup_columns

    override fun createComponents(contentView: View): Array<GenericViewHolder<*>> =
        arrayOf(GedikSetupColumnsViewHolder(context, contentView, this, columnsChangeListener))

    override fun getAvailableColumns(): List<BlotterColumn> = watchListTable.items

    override fun getSelectedColumns(): List<BlotterColumn> = watchListTable.newDefaultColumnList()

    /**
     * Here isBusy only decides whether to save: false applies the checked columns without saving
     * them.
     */
    override fun setBusy(isBusy: Boolean) {
        watchListTable.applyColumnsList(checkedItems)
        if (isBusy) watchListTable.saveToPrefs()
    }

    override fun refreshSource() {
        // Refreshing the source restores the table's default columns.
        watchListTable.restoreDefaults()
    }
}
