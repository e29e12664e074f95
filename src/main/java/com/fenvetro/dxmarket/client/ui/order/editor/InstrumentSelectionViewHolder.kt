/*
 * Titles the order editor with its locale-uppercased symbol plus the formatted portfolio size.
 * OrderEditorResponse updates are unwrapped through a LastResultHolder visitor, while a fixed
 * marker string only redraws the title from the cached size. The symbol comes from the order
 * editor data holder, and a click posts a marker event only when the details allow a symbol
 * change.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.util.LocaleUtils
import com.fenvetro.dxmarket.client.util.extensions.createSymbol
import unnamed.BaseOrderEditorParameters
import unnamed.InstrumentsFilterEnum
import unnamed.Listener
import unnamed.MarkerEvent
import unnamed.OrderEditorResponse
import unnamed.OrderValidationDetails2
import unnamed.FormattingApi

class InstrumentSelectionViewHolder(context: Context, view: View, listener: Listener, private val formatter: FormattingApi)
    : GenericViewHolder<OrderValidationDetails2>(context, view, listener) {
    private val textView = view.findViewById<TextView>(R.id.tv_symbol)
    /**
     * Cached between binds so the marker update can rebuild the title without new details.
     */
    private var portfolioSize: String? = null

    override fun bindData(item: OrderValidationDetails2) {
        portfolioSize = formatter.formatExtended(item.metricsTO.portfolioInLots, true)
        applyTitle(item, portfolioSize)
    }

    override fun convertUpdate(updateObject: Any): OrderValidationDetails2? {
        // This redraw has no result, so the filter is null, the generic template is used and click
        // listeners stay as they were; the method still returns null.
        if (updateObject == "__UPDATE_HINT__") {
            applyTitle(null, portfolioSize)
        }
        if (updateObject is OrderEditorResponse) {
            val holder = LastResultHolder()
            updateObject.accept(holder)
            return holder.result
        }
        return null
    }

    private fun applyTitle(result: OrderValidationDetails2?, title: String?) {
        val symbol = getFormattedSymbol().uppercase(LocaleUtils.getLocale(context))
        val filter = result?.quote?.instrument?.instrumentsFilterEnum
        textView.text = formatTitle(symbol, filter, title)
        if (result != null) {
            if (result.isSymbolChangeable) {
                textView.setOnClickListener {
                    observerRegistry.post(MarkerEvent(textView))
                }
            } else {
                textView.setOnClickListener(null)
            }
        }
    }

    // stocks, warrants and ETFs use their own title template
    private fun formatTitle(symbol: String, filter: InstrumentsFilterEnum?, title: String?): String {
        // A null size, as before the first bind, leaves the plain symbol.
        if (title == null) {
            return symbol
        }
        return when (filter) {
            InstrumentsFilterEnum.STOCK, InstrumentsFilterEnum.WARRANT, InstrumentsFilterEnum.ETF -> {
                // The template gets the portfolioSize field; both callers pass that same field as
                // title, so the two agree.
                getString(R.string.instrument_portfolio_size_lots, symbol, this@InstrumentSelectionViewHolder.portfolioSize)
            }
            else -> getString(R.string.instrument_portfolio_size, symbol, this@InstrumentSelectionViewHolder.portfolioSize)
        }
    }

    private fun getFormattedSymbol(): String {
        val repository = dxApplication.dataComponent.get(OrderEditorDataHolder::class.java)
        // The cast throws ClassCastException if the handler is not BaseOrderEditorParameters.
        val model = repository.model.orderHandler as BaseOrderEditorParameters
        val symbol = model.symbol
        return formatter.getFormattedSymbol(symbol.createSymbol())
    }
}
