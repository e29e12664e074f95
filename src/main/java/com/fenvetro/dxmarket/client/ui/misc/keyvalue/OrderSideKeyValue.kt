/*
 * A text key-value row whose text, when tapped, switches the edited order to buy or sell and
 * enters the tapped text as the order's primary input. The side is chosen by matching the subtext
 * to the localized quote titles.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.feed.tabs.account.QuoteField
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import unnamed.PriceOrder

class OrderSideKeyValue(application: DXMarketApplication,
                        key: Key?,
                        @LayoutRes layoutId: Int,
                        values: KeyValues?) : TextItem(key, layoutId, values) {
    private val dataHolder = application.dataComponent.get(OrderEditorDataHolder::class.java)
    private val model = dataHolder.model

    override fun createView(context: Context?): View {
        super.createView(context)
        textView.setOnClickListener { view: View ->
            val subValue = subTextView.text.toString()
            val value = textView.text.toString()
            // With a null context both branches compare against null and nothing happens; subtext
            // that matches neither title is ignored too.
            when (subValue) {
                context?.getString(QuoteField.BUY.titleId) -> updateOrder(true, value)
                context?.getString(QuoteField.SELL.titleId) -> updateOrder(false, value)
            }
        }
        return view
    }

    private fun updateOrder(buy: Boolean, value: String) {
        // Assumes the model's strategy is a PriceOrder, and the cast throws otherwise; the
        // renderer is notified after the side change and again after the input.
        val order = model.strategy as PriceOrder
        order.setBuy(buy)
        model.renderer.added(model.strategy)
        order.applyPrimaryInput(value)
        model.renderer.added(model.strategy)
    }
}
