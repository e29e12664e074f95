/*
 * Shows an instrument's fundamental figures as a fixed list of labelled rows in a key-value
 * layout, and moves the screen between empty, content and loading states. The init block finds the
 * layout and progress view, throwing if either is missing or has the wrong type, then builds one
 * text row per FundamentalsField in enum order. Once a model is attached, onModelChanged observes
 * its data and progress streams. Each data result rewrites a row's value and its unit label
 * through updateRow, which takes the unit from an explicit override or from the value's currency.
 * Rows are looked up by their enum key on every update.
 */
package com.fenvetro.dxmarket.client.ui.fundamentals

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem
import com.fenvetro.dxmarket.client.ui.tabs.BottomTabModel
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.FormattingApi
import unnamed.FundamentalsDataResult
import unnamed.InstrumentData
import unnamed.InstrumentDataValue
import unnamed.InstrumentPropertyEnum
import unnamed.TypedObserver

class FundamentalsViewHolder(rootView: View,
                             lifecycleOwner: LifecycleOwner,
                             private val formatter: FormattingApi) : BaseViewHolder<FundamentalsViewModel>(rootView, lifecycleOwner){

    override fun onModelChanged() {
        model.fundamentalsUpdate.observe(lifecycleOwner,Observer<FundamentalsDataResult?>{ul->applyFundamentals(ul)})
        model.progressState.observe(lifecycleOwner,TypedObserver<Boolean>{ z->applyProgressState(z)})
        // The tab observer gets the shared state manager and the tab key "FundamentalData"; the
        // cast throws ClassCastException if bottomTabModel is any other implementation.
        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner,TabSelectionObserver(stateManager, "FundamentalData",model.bottomTabModel as BottomTabModel))
    }

    private fun applyFundamentals(ul: FundamentalsDataResult?){
        // A null result and a result whose data equals the default instance are handled alike: the
        // empty state is shown and no row is touched, so rows keep their previous text.
        if (ul == null || ul.data == InstrumentDataValue.DEFAULT_INSTANCE){
            stateManager.showEmpty()
        }else{
            stateManager.showContent()
            val data = ul.data
            updateRow(FundamentalsField.STOCK_CAPITAL,data,data.getEntry(InstrumentPropertyEnum.STOCK_CAPITAL))
            // Market value fills two rows, one per currency code, through findValue; a currency
            // that is absent yields the default instance, which blanks that row's label.
            updateRow(FundamentalsField.MARKET_VALUE_TRY,data,findValue(data,InstrumentPropertyEnum.MARKET_VALUE,TRY_CURRENCY))
            updateRow(FundamentalsField.MARKET_VALUE_USD,data,findValue(data,InstrumentPropertyEnum.MARKET_VALUE,USD_CURRENCY))
            updateRow(FundamentalsField.TOTAL_EQUITY,data,data.getEntry(InstrumentPropertyEnum.TOTAL_EQUITY))
            // Rows given "%" skip the currency lookup, so the subtext argument becomes "(%)"
            // unless the value is the default instance.
            updateRow(FundamentalsField.SHARES_OUTSTANDING,data,data.getEntry(InstrumentPropertyEnum.FREE_FLOAT),PERCENT_SIGN)
            updateRow(FundamentalsField.MARKET_BOOK,data,data.getEntry(InstrumentPropertyEnum.MARKET_VALUE_DIVIDED_BY_BOOK_VALUE))
            updateRow(FundamentalsField.NET_PROFIT,data,data.getEntry(InstrumentPropertyEnum.NET_INCOME))
            updateRow(FundamentalsField.PE_RATIO,data,data.getEntry(InstrumentPropertyEnum.PE_RATIO))
            updateRow(FundamentalsField.BETA,data,data.getEntry(InstrumentPropertyEnum.BETA))
            updateRow(FundamentalsField.ABSOLUTE_DEVIATION,data,data.getEntry(InstrumentPropertyEnum.ABSOLUTE_DEVIATION),PERCENT_SIGN)
            updateRow(FundamentalsField.MINIMUM,data,data.getEntry(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MINIMUM),PERCENT_SIGN)
            updateRow(FundamentalsField.MAXIMUM,data,data.getEntry(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MAXIMUM),PERCENT_SIGN)
            updateRow(FundamentalsField.BIST_WEIGHT,data,data.getEntry(InstrumentPropertyEnum.WEIGHT))
        }
    }

    private fun applyProgressState(visible:Boolean){
        stateManager.setLoading(visible)
    }

    override fun onResume() {
        model.subscribe()
    }

    /**
     * Subscribing in onResume and unsubscribing in onPause keeps the model subscribed again after
     * a pause followed by a resume without a new start.
     */
    override fun onPause() {
        model.unsubscribe()
    }

    /**
     * Both views are assigned once in init; the layout holds the rows and the progress view is
     * handed to the state manager.
     */
    private val keyValueLayout: KeyValueLayout
    private val progressView: View

    private fun createAdapter(): KeyValueFinder {
        // One row per enum constant in declaration order, so reordering FundamentalsField reorders
        // the rows on screen.
        val list = FundamentalsField.values().map(::createItem)
        val group: LinearGroup = LinearGroup.ofList(Key.invalidKey, DividerMode.EXCLUDE_INCLUDE, list)
        return KeyValueFinder(group)
    }

    private fun createItem(field: FundamentalsField): TextItem{
        // Each row starts with no values and is filled later by bind calls keyed on its field.
        return TextItem(field, AppResources.layout.key_value_text_item, KeyValues.EMPTY)
    }

    // Without an explicit label the currency format pattern of the value is used
    private fun updateRow(field: FundamentalsField, data: InstrumentData, value: InstrumentDataValue, overrideLabel: String? = null){
        // The elvis skips the currency lookup when a label is given; otherwise the value
        // placeholder is stripped from the pattern, e.g. a pattern "%priceValue% TL" leaves " TL".
        val label = overrideLabel ?: data.getCurrency(value).let {
                currency -> currency.currencyFormatPattern.replace("%priceValue%","")
        }
        // The default instance always gets an empty label, so the row shows no parenthesised unit.
        updateRowLabel(field, if (value == InstrumentDataValue.DEFAULT_INSTANCE) "" else label)
        updateRowDecimal(field,value)
    }

    private fun updateRowLabel(field: FundamentalsField, label: String?){
        // A field with no row in the adapter is skipped without error.
        val row = keyValueLayout.getAdapter().findByKey(field)
        if (row != null){
            // A null or empty label gives an empty subtext; otherwise it is wrapped, e.g. "USD"
            // becomes "(USD)", and passed as the format argument of the field's string resource.
            val subText = if (TextUtils.isEmpty(label)) "" else "(${label})"
            row.bind(KeyValues.Builder()
                .put(TextItem.subTextKey,getString(field.getTileId(),subText))
                .build())
        }
    }

    private fun setRowValue(field: Key, text: String?){
        val row = keyValueLayout.getAdapter().findByKey(field)
        if (row != null){
            row.bind(KeyValues.Builder().put(TextItem.textKey,text).build())
        }
    }

    private fun updateRowDecimal(field: Key,v: InstrumentDataValue){
        // The value is bound under textKey in a separate bind from the subText label, so label and
        // value are set by two calls.
        val s = formatter.formatLongDecimalValue(v.value)
        setRowValue(field,s)
    }

    // Returns the value of the property whose currency code matches, or EMPTY
    private fun findValue(data: InstrumentData,property: InstrumentPropertyEnum,findCurrency: String): InstrumentDataValue{
        val values = data.getCurrencies(property)
        // Entries are scanned in index order and the first matching currency code wins, so a later
        // duplicate is ignored; an element that is not an InstrumentDataValue makes the cast
        // throw.
        return values.indices
            .asSequence()
            .map{values[it] as InstrumentDataValue}
            .firstOrNull{data.getCurrency(it).currencyCode == findCurrency} ?: InstrumentDataValue.DEFAULT_INSTANCE
    }

    /**
     * Each constant serves as the row key and also carries the string resource id of its title.
     */
    private enum class FundamentalsField (private val tileId:Int): Key {
        STOCK_CAPITAL(AppResources.string.fundamentals_stock_capital),
        MARKET_VALUE_TRY(AppResources.string.fundamentals_market_value_try),
        MARKET_VALUE_USD(AppResources.string.fundamentals_market_value_usd),
        TOTAL_EQUITY(AppResources.string.fundamentals_total_equity),
        SHARES_OUTSTANDING(AppResources.string.fundamentals_shares_outstanding),
        MARKET_BOOK(AppResources.string.fundamentals_market_book),
        NET_PROFIT(AppResources.string.fundamentals_net_profit),
        PE_RATIO(AppResources.string.fundamentals_pe_ratio),
        BETA(AppResources.string.fundamentals_beta),
        ABSOLUTE_DEVIATION(AppResources.string.fundamentals_absolute_deviation),
        MINIMUM(AppResources.string.fundamentals_minimum),
        MAXIMUM(AppResources.string.fundamentals_maximum),
        BIST_WEIGHT(AppResources.string.fundamentals_bist_weight);

        fun getTileId(): Int{
            return tileId
        }
    }

    companion object{
        /**
         * Compared against currencyCode in findValue; PERCENT_SIGN stands in for the currency
         * label on rows passed it.
         */
        private const val TRY_CURRENCY = "TRY"
        private const val USD_CURRENCY = "USD"
        private const val PERCENT_SIGN = "%"
    }

    init{
        // A missing view and a view of another type throw different messages, naming the resource
        // or the class found.
        keyValueLayout = when (val kview = rootView.findViewById<View>(AppResources.id.fundamentals_key_value_layout)) {
            is KeyValueLayout -> kview
            null -> throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(AppResources.id.fundamentals_key_value_layout)}")
            else -> throw RuntimeException("Wrong id. Found: ${kview::class.java.canonicalName}")
        }
        progressView = rootView.findViewById(AppResources.id.fundamentals_progress) ?: throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(AppResources.id.fundamentals_progress)}")
        // The adapter is set here, before any updateRow call can reach getAdapter().
        keyValueLayout.setAdapter(createAdapter())
        stateManager.settings.progressView = progressView
    }
}
