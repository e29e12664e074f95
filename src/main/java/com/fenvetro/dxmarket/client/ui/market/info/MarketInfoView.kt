/*
 * Shows a quote's values as two columns of labelled text items and keeps them current from the
 * view model. The init block builds the key-value tree once and hands the layout to the state
 * manager. onModelChanged then observes the quote LiveData, and each emission is formatted and
 * bound into items found by their field key. onStart and onStop pair subscribe with unsubscribe,
 * so quote data flows only while the view is started.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoField.*
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.ItemSize
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Orientation
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Visibility
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.BaseViewHolder
import unnamed.EquityGroup
import unnamed.FormattingApi
import unnamed.R
import unnamed.SymbolDetailsResult

/**
 * It displays quote related values in groups.
 */

open class MarketInfoView(
        rootView: View,
        lifecycleOwner: LifecycleOwner,
        private val formatter: FormattingApi
) : BaseViewHolder<MarketInfoViewModel>(rootView, lifecycleOwner) {

    /**
     * The layout is the state manager's content view, so it is shown and hidden by that
     * manager.
     */
    private val keyValueLayout: KeyValueLayout = rootView.findViewById(R.id.key_values_market_info)

    /**
     * Runs during construction, so getPrimaryFields and getSecondaryFields execute before any
     * subclass initializer; overrides must not depend on subclass fields.
     */
    init {
        keyValueLayout.adapter = buildLayout()
        stateManager.settings.contentView = keyValueLayout
    }

    override fun onModelChanged() {
        // Each emission rewrites every field; the observer is bound to lifecycleOwner, so LiveData
        // drops it once that owner is destroyed.
        model.quoteLiveData.observe(lifecycleOwner) { updateQuoteValues(it) }
        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner,
                TabSelectionObserver(stateManager, "MarketInfo", model.bottomTabModel))
    }

    override fun onStart() {
        super.onStart()
        // Matched by unsubscribe in onStop, so the model listens for quote data only between start
        // and stop.
        model.subscribe()
    }

    override fun onStop() {
        super.onStop()
        model.unsubscribe()
    }

    override fun onResume() {
        stateManager.refresh()
    }

    /**
     * Both default lists hold eight fields, so the two columns have the same number of rows, the
     * first row being BID and ASK.
     */
    protected open fun getPrimaryFields(): List<MarketInfoField> {
        return listOf(
                BID, OPEN, LOW, YEAR_LOW, FLOOR, VOLUME, NET_CHANGE_PERCENTAGE, WEIGHTED_AVERAGE_PRICE
        )
    }

    protected open fun getSecondaryFields(): List<MarketInfoField> {
        return listOf(
                ASK, CLOSE, HIGH, YEAR_HIGH, CEILING, DAY_TURNOVER, NET_CHANGE, EQUITY_GROUP
        )
    }

    /**
     * Builds KeyValueFinder with the groups of instrument info
     * fields.
     */
    private fun buildLayout(): KeyValueFinder {
        // Tree shape: a horizontal group holding the primary column, a spacer of size 16 keyed
        // with invalidKey rather than a field, and the secondary column.
        return KeyValueFinder(
                group(
                        buildGroup(getPrimaryFields()),
                        // fixed size spacer between the two groups
                        ItemSize(Key.invalidKey, Orientation.HORIZONTAL, KeyValues.Builder()
                                .put(ItemSize.sizeKey, 16)
                                .build()),
                        buildGroup(getSecondaryFields())
                )
        )
    }


    /**
     * Open so subclasses can replace the outer container; this one is horizontal with no dividers
     * and no extra values, and children keep argument order.
     */
    open fun group(vararg children: KeyValueItem): KeyValueItem = LinearGroup(Key.invalidKey,
            R.layout.market_info_group_horizontal,
            Orientation.HORIZONTAL,
            DividerMode.NONE,
            KeyValues.EMPTY,
            *children)

    /**
     * Builds a vertical group of the given fields; the group itself gets weight = 1.
     */
    private fun buildGroup(list: List<MarketInfoField>): KeyValueItem {
        // Both columns get weight 1, so they share the space left beside the fixed spacer equally.
        return LinearGroup(Key.invalidKey,
                R.layout.market_info_group_vertical,
                Orientation.VERTICAL,
                DividerMode.EXCLUDE_EXCLUDE,
                KeyValues.Builder()
                        .put(KeyValueItem.weightKey, 1f)
                        .build(),
                list.map {
                    buildField(it)
                }
        )
    }

    /** Builds text item for a specific field. */
    private fun buildField(field: MarketInfoField) = TextItem(field,
            R.layout.item_market_info_field,
            KeyValues.Builder().put(TextItem.subTextKey, getString(field.titleRes)).build())

    /** Set text value for specific field */
    private fun setFieldValue(field: Key, value: String) {
        // Binds only the text value; if no item has this key the call does nothing, so a field
        // absent from both lists is quietly never shown.
        keyValueLayout.adapter.findByKey(field)?.bind(KeyValues.Builder()
                .put(TextItem.textKey, value)
                .build())
    }

    /** Set visibility for specific field */
    private fun setFieldVisibility(field: Key, visibility: Visibility) {
        keyValueLayout.adapter.findByKey(field)?.bind(KeyValues.Builder()
                .put(TextItem.VISIBILITY_KEY, visibility)
                .build())
    }

    /**
     * Extract values from given quote object and applies them to the item keys.
     * @param details Symbol details holding the quote.
     */
    private fun updateQuoteValues(details: SymbolDetailsResult) {
        // All values come from this one quote; OPEN and CLOSE are read from its instrument rather
        // than from the quote itself.
        val quote = details.quote

        setFieldValue(BID, formatter.formatLongDecimalValue(quote.bid))
        setFieldValue(ASK, formatter.formatLongDecimalValue(quote.ask))
        setFieldValue(CEILING, formatter.formatLongDecimalValue(quote.highLimitPrice))
        setFieldValue(FLOOR, formatter.formatLongDecimalValue(quote.lowLimitPrice))
        setFieldValue(NET_CHANGE, formatter.formatLongDecimalValue(quote.netChange))
        // Day volume is converted to Double and wrapped as a DecimalValue so it can use the short
        // format, like DAY_TURNOVER; the prices use the long decimal format.
        setFieldValue(VOLUME, formatter.formatShortValue(DecimalValue.fromDouble(quote.dayVolume.toDouble())))
        setFieldValue(HIGH, formatter.formatLongDecimalValue(quote.dailyHigh))
        setFieldValue(LOW, formatter.formatLongDecimalValue(quote.dailyLow))
        setFieldValue(OPEN, formatter.formatLongDecimalValue(quote.instrument.openPrice))
        setFieldValue(CLOSE, formatter.formatLongDecimalValue(quote.instrument.closePrice))
        setFieldValue(DAY_TURNOVER, formatter.formatShortValue(quote.dayTurnover))
        setFieldValue(NET_CHANGE_PERCENTAGE, formatter.formatLongDecimalValue(quote.percentChange))
        setFieldValue(YEAR_LOW, formatter.formatLongDecimalValue(quote.low52WeekPrice))
        setFieldValue(YEAR_HIGH, formatter.formatLongDecimalValue(quote.high52WeekPrice))
        setFieldValue(WEIGHTED_AVERAGE_PRICE, formatter.formatLongDecimalValue(quote.vwap))

        // An UNDEFINED equity group hides the row; otherwise the row is made visible first, since
        // an earlier quote may have hidden it, and then filled.
        if (quote.instrument.equityGroup != EquityGroup.UNDEFINED) {
            setFieldVisibility(EQUITY_GROUP, Visibility.VISIBLE)
            setFieldValue(EQUITY_GROUP, formatter.formatEquityGroup(quote.instrument.equityGroup))
        } else {
            setFieldVisibility(EQUITY_GROUP, Visibility.GONE)
        }
    }

}
