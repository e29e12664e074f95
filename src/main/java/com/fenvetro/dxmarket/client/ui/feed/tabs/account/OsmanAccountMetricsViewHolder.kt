/*
 * Shows account limits and quote values for the order editor as two columns of key-value rows. The
 * instrument filter from the order editor search repository decides which rows exist and rebuilds
 * the layout, and its progress flag swaps a spinner for the rows. Order editor responses are kept
 * in a LastResultHolder. Each refresh writes the current account's limits from the last response,
 * plus the cached quotes; quote responses only trigger that refresh. Rows are addressed by Metric
 * and QuoteField keys, so a value for a row missing from the current layout is dropped.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.account

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.ItemSize
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Orientation
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.OrderSideKeyValue
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Visibility
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible

import unnamed.AccountLookup
import unnamed.MultiQuoteDetailsSubscription
import unnamed.FormattingApi
import unnamed.InstrumentsFilterEnum
import unnamed.Listener
import unnamed.MultiQuoteDetailsResponse
import unnamed.OrderEditorResponse
import unnamed.OrderValidationDetails2
import unnamed.R
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.Account

class OsmanAccountMetricsViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    private val formatter: FormattingApi,
    private val quotesDataSourceId : String
) : GenericViewHolder<OrderValidationDetails2>(context, view, listener) {

    /**
     * A row key that also carries the string resource shown as the row's title.
     */
    interface TitleProvider : Key {
        val titleId: Int
    }

    /**
     * metricKey is the name looked up in the account. EMPTY is a filler row whose key is never
     * looked up; it is set blank and invisible.
     */
    private enum class Metric (override val titleId: Int, val metricKey: String) : TitleProvider {
        STOCKS_CASH_TRADING_LIMIT(R.string.cash_trading_limit, "KEY_STOCKS_CASH_TRADING_LIMIT"),
        STOCKS_TRANSACTION_LIMIT(R.string.transaction_limit, "KEY_STOCKS_TRANSACTION_LIMIT"),
        FUTURES_AVAILABLE_COLLATERAL(R.string.available_collateral, "FUTURES_AVAILABLE_COLLATERAL"),
        EMPTY(R.string.empty, "No constant")
    }

    private val progress = view.findViewById<View>(R.id.account_metrics_progress)
    private val metricsKeyValue = view.findViewById<KeyValueLayout>(R.id.gedik_key_value_layout)

    private val orderEditorSearchRepository = dxApplication.dataComponent
        .get(OsmanOrderEditorSearchRepository::class.java)

    /**
     * Keeps the last order editor result; limits appear only after one has arrived.
     */
    private val responseHolder = LastResultHolder()

    /**
     * The context must be a LifecycleOwner or the cast throws. Both observers follow that owner's
     * lifecycle, and LiveData hands them the current value once they are active, which builds the
     * first layout.
     */
    init {
        orderEditorSearchRepository.instrumentsFilterLiveData.observe(context as LifecycleOwner) { filter ->
            onInstrumentsFilterChanged(filter)
        }

        orderEditorSearchRepository.searchModelProgress.observe(context) { isLoading ->
            onSearchProgressChanged(isLoading)
        }
    }

    /**
     * The bound item is ignored; values come from the held response and the quote cache.
     */
    override fun bindData(item: OrderValidationDetails2) {
        refreshMetrics()
    }

    /**
     * An editor response is stored and returned as the new item. A quote update only refreshes the
     * rows and returns null.
     */
    override fun convertUpdate(updateObject: Any): OrderValidationDetails2? {
        return when(updateObject) {
            is OrderEditorResponse -> {
                updateObject.accept(responseHolder)
                responseHolder.result
            }
            is MultiQuoteDetailsResponse -> {
                refreshMetrics()
                null
            }
            else -> null
        }
    }

    /**
     * Refreshes right after swapping the adapter, because the new rows start without values.
     */
    private fun onInstrumentsFilterChanged(filter: InstrumentsFilterEnum) {
        metricsKeyValue.adapter = buildLayout(filter)
        refreshMetrics()
    }

    private fun onSearchProgressChanged(isLoading: Boolean) {
        progress.setVisibleOrInvisible(isLoading)
        metricsKeyValue.setVisibleOrInvisible(!isLoading)
    }

    private fun buildLayout(filter: InstrumentsFilterEnum): KeyValueFinder {
        val keysPair = rowsFor(filter)
        // Builds the left and right columns with a horizontal spacer of size 16 between them.
        return KeyValueFinder(buildGroup(buildColumn(keysPair.first), ItemSize(
            Key.invalidKey,
            Orientation.HORIZONTAL,
            KeyValues.Builder()
                .put(ItemSize.sizeKey, 16)
                .build()
        ), buildColumn(keysPair.second)))
    }

    private fun buildGroup(vararg children: KeyValueItem): KeyValueItem = LinearGroup(
        Key.invalidKey, R.layout.kv_group_linear,
        Orientation.HORIZONTAL,
        DividerMode.NONE,
        KeyValues.EMPTY, *children
    )

    /**
     * Each column gets weight 1f, and each key becomes a row titled by its string resource through
     * the subtext value.
     */
    private fun buildColumn(keys: List<TitleProvider>): KeyValueItem = LinearGroup(
        Key.invalidKey, R.layout.key_value_linear_group,
        Orientation.VERTICAL,
        DividerMode.NONE,
        KeyValues.Builder()
            .put(KeyValueItem.weightKey, 1f)
            .build(),
        keys.map { key ->
            OrderSideKeyValue(
                dxApplication,
                key,
                R.layout.gedik_order_entry_account_metric_item,
                KeyValues.Builder()
                    .put(TextItem.subTextKey, getString(key.titleId))
                    .build()
            )
        }
    )

    /**
     * Does nothing while no adapter is set or when the key has no row. For example, every call
     * does nothing under a filter other than the stock or futures types, whose layout is empty.
     */
    private fun setValue(key: Key, value:String) {
        metricsKeyValue.adapter?.findByKey(key)?.bind(KeyValues.Builder()
            .put(TextItem.textKey, value)
            .build())
    }

    private fun setValueVisibility(key: Key, visibility: Visibility) {
        metricsKeyValue.adapter?.findByKey(key)?.bind(KeyValues.Builder()
            .put(KeyValueItem.VISIBILITY_KEY, visibility)
            .build())
    }

    private fun updateAccountLimits(item: OrderValidationDetails2) {
        // Picks the account that matches the app's current account id. The cast throws
        // ClassCastException if the application is not an OsmanApplication.
        val currentAccount = GedikAccountDataHolder.getCurrentAccount<Account>(item.availableAccounts, (dxApplication as OsmanApplication).appComponent.currentAccountId())
        val accountLookup = AccountLookup(currentAccount)

        // A missing metric shows as 0: with no KEY_STOCKS_TRANSACTION_LIMIT entry, that row reads
        // the formatted 0. Under a futures layout the two stock rows do not exist, so their values
        // are dropped.
        accountLookup.findByName(Metric.STOCKS_CASH_TRADING_LIMIT.metricKey)?.value.let { value ->
            setValue(Metric.STOCKS_CASH_TRADING_LIMIT, formatter.formatLongDecimalValue(value ?: 0))
        }

        accountLookup.findByName(Metric.STOCKS_TRANSACTION_LIMIT.metricKey)?.value.let { value ->
            setValue(Metric.STOCKS_TRANSACTION_LIMIT, formatter.formatLongDecimalValue(value ?: 0))
        }

        accountLookup.findByName(Metric.FUTURES_AVAILABLE_COLLATERAL.metricKey)?.value.let { value ->
            setValue(Metric.FUTURES_AVAILABLE_COLLATERAL, formatter.formatLongDecimalValue(value ?: 0))
        }

        // Keeps the filler row opposite the collateral row blank and invisible.
        setValue(Metric.EMPTY, "")
        setValueVisibility(Metric.EMPTY, Visibility.INVISIBLE)
    }

    private fun refreshMetrics() {
        // Limits are written only when an editor result exists; quotes are written on every
        // refresh.
        responseHolder.result?.let { updateAccountLimits(it) }
        updateQuotes()
    }


    private fun updateQuotes() {
        // Reads the cached details for this holder's data source, then writes all four quote rows.
        val quoteData = MultiQuoteDetailsSubscription.get(dxApplication.serviceLocator).getDetails(quotesDataSourceId)

        setValue(QuoteField.BUY, formatter.formatLongDecimalValue(quoteData.quote.bid))
        setValue(QuoteField.SELL, formatter.formatLongDecimalValue(quoteData.quote.ask))
        setValue(QuoteField.LAST, formatter.formatLongDecimalValue(quoteData.quote.last))
        setValue(QuoteField.PERCENT, formatter.formatLongDecimalValue(quoteData.quote.percentChange))
    }


    /**
     * STOCK and ETF get the two stock limits plus BUY and LAST on the left and SELL and PERCENT on
     * the right. FUTURES, OPTION and WARRANT get collateral in place of the stock limits, with
     * EMPTY opposite it. Any other filter gets no rows at all.
     */
    private fun rowsFor(filter: InstrumentsFilterEnum): Pair<List<TitleProvider>, List<TitleProvider>> {
        return if (filter == InstrumentsFilterEnum.STOCK || filter == InstrumentsFilterEnum.ETF) {
            Pair(listOf(Metric.STOCKS_CASH_TRADING_LIMIT, QuoteField.BUY, QuoteField.LAST), listOf(Metric.STOCKS_TRANSACTION_LIMIT, QuoteField.SELL, QuoteField.PERCENT))
        } else if (filter == InstrumentsFilterEnum.FUTURES || filter == InstrumentsFilterEnum.OPTION || filter == InstrumentsFilterEnum.WARRANT) {
            Pair(listOf(Metric.FUTURES_AVAILABLE_COLLATERAL, QuoteField.BUY, QuoteField.LAST), listOf(Metric.EMPTY, QuoteField.SELL, QuoteField.PERCENT))
        } else {
            Pair(listOf(), listOf())
        }
    }
}
