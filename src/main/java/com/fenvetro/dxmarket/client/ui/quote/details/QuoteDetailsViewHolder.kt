/*
 * Base view holder that renders a MarketQuote into name, price, time, change and icon views
 * supplied by subclasses. When the model is set, it observes the model's quoteLiveData and asks
 * the model to subscribe. Each emitted quote then goes through onChanged into bindQuote. Price
 * text and price color both come from either last or bid, chosen by the instrument's
 * isShowLastAsDefault. Formatting is left to the vendor's values formatter, and subclasses can
 * override the name and color hooks.
 */
package com.fenvetro.dxmarket.client.ui.quote.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.util.BundleUtils
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.mobtr.api.DecimalUtil
import unnamed.BaseViewHolder
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.MarketQuote

abstract class QuoteDetailsViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<QuoteDetailsViewModel>(rootView, lifecycleOwner),
        Observer<MarketQuote?> {

    /**
     * Taken from the application's vendor factory once, when the holder is constructed.
     */
    private val valuesFormatter: FormattingApi = application.vendorFactory.valuesFormatter

    protected abstract val nameText: TextView
    protected abstract val priceText: TextView
    protected abstract val timeText: TextView
    protected abstract val changeText: TextView
    protected abstract val iconView: ImageView
    protected abstract val bottomHighlight: View?
    protected abstract val topHighlight: View?

    override fun onModelChanged() {
        // Observing with lifecycleOwner ties delivery to that owner: updates arrive only while it
        // is at least started, and the observer is removed when it is destroyed.
        model.quoteLiveData.observe(lifecycleOwner, this)
        model.subscribe()
    }

    override fun onChanged(quote: MarketQuote?) {
        bindQuote(quote)
    }

    open fun bindQuote(quote: MarketQuote?) {
        // A null quote returns early, and every view keeps its previous content.
        val quote = quote ?: return

        // Highlights change only for a real instrument and are left as they are for the default
        // instance. Each highlight is shown for a delayed instrument and gone otherwise.
        if (Instrument2.DEFAULT_INSTANCE != quote.instrument) {
            topHighlight?.let { it.setVisibleOrGone(quote.instrument.isDelayed, false) }
            bottomHighlight?.let { it.setVisibleOrGone(quote.instrument.isDelayed, false) }
        }

        this.nameText.text = getInstrumentName(quote)
        // The formatted timestamp goes into timeText and the price into priceText, so any layout
        // change has to keep this pairing.
        this.timeText.text = valuesFormatter.formatDateOrNow(quote.lastTimestamp)
        // The sign of percentChange goes to getTrendColor for the change text color.
        val trendSignum = DecimalUtil.sign(quote.percentChange)
        // An instrument with isShowLastAsDefault true shows last, otherwise bid. getPriceColor
        // makes the same choice for direction, so the text and its color always match.
        this.priceText.text = valuesFormatter.formatLongDecimalValue(if (quote.instrument.isShowLastAsDefault()) quote.last else quote.bid)
        this.priceText.setTextColor(getPriceColor(quote))

        this.changeText.text = valuesFormatter.formatPercentChange(context, quote.percentChange)
        this.changeText.setTextColor(getTrendColor(quote, trendSignum))

        // The icon resource is picked from the sign of the percent change. A result of 0 means no
        // resource, and the previous drawable stays.
        val iconResId = application.vendorFactory.getThemeResId(DecimalUtil.sign(quote.percentChange))
        if (iconResId != 0) {
            this.iconView.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        }
    }

    /**
     * Subclasses override this to show something other than the instrument description.
     */
    protected open fun getInstrumentName(quote: MarketQuote): String {
        return quote.instrument.descriptionString
    }

    protected open fun getPriceColor(quote: MarketQuote): Int {
        return BundleUtils.getDirectionColor(context, if (quote.instrument.isShowLastAsDefault()) quote.lastDirection else quote.bidDirection)
    }

    protected open fun getTrendColor(quote: MarketQuote, trend: Int): Int {
        return BundleUtils.getSignColor(context, trend)
    }

}
