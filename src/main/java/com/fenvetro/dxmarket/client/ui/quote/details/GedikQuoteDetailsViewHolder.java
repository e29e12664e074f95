/*
 * Shows a quote header for one instrument: description, quote time, price, percent change, a trend
 * icon and optional delayed-data markers. Updates pass through convertUpdate. For a
 * MultiQuoteDetailsResponse, it fetches this instrument's details by instrumentId from
 * MultiQuoteDetailsSubscription, and any other update yields null. bindData casts each item to
 * SymbolDetailsResult and fills the views from its quote.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;
import com.fenvetro.mobtr.api.DecimalValue;

import unnamed.AppResources;
import unnamed.MultiQuoteDetailsSubscription;
import unnamed.FormattingApi;
import unnamed.Instrument2;
import unnamed.Listener;
import unnamed.MarketQuote;
import unnamed.MultiQuoteDetailsResponse;
import unnamed.SymbolDetailsResult;

public class GedikQuoteDetailsViewHolder extends GenericViewHolder {
    private final TextView titleText, bidText, priceText, changeText;
    private final View topIndicator, bottomIndicator;
    private final ImageView trendIcon;
    private final FormattingApi formatter;
    /**
     * Key used to look up this holder's row in the multi-quote subscription.
     */
    private final String instrumentId;

    /**
     * Returned by getEmptyIds; holds only the quote_details id.
     */
    private static final int[] RESOURCE_IDS = {
            AppResources.id.quote_details
    };

    public GedikQuoteDetailsViewHolder(Context context, View itemView, Listener clickListener, FormattingApi formatter, String instrumentId) {
        super(context, itemView, clickListener);
        titleText = (TextView) ViewUtils.findView(itemView, AppResources.id.instrument_description);
        bidText = (TextView) ViewUtils.findView(itemView, AppResources.id.quote_time);
        priceText = (TextView) ViewUtils.findView(itemView, AppResources.id.quote_price);
        changeText = (TextView) ViewUtils.findView(itemView, AppResources.id.quote_change);
        topIndicator = ViewUtils.findView(itemView, AppResources.id.delayed_indicator_top);
        bottomIndicator = ViewUtils.findView(itemView, AppResources.id.delayed_indicator_bottom);
        trendIcon = (ImageView) itemView.findViewById(AppResources.id.change_icon);
        this.formatter = formatter;
        this.instrumentId = instrumentId;
    }

    @Override
    public void bindData(Object item) {
        bindQuote((SymbolDetailsResult) item);
    }

    public void bindQuote(SymbolDetailsResult quoteItem) {
        MarketQuote quote = quoteItem.getQuote();
        // Delay markers are updated only for a real instrument; for the default placeholder they
        // keep their previous visibility. Either marker may be absent from the layout, hence the
        // null checks.
        if (!Instrument2.DEFAULT_INSTANCE.equals(quote.getInstrument())) {
            if (topIndicator != null) {
                ViewExtensions.setVisibleOrGone(topIndicator, quote.getInstrument().isDelayed(), false, null, null);
            }
            if (bottomIndicator != null) {
                ViewExtensions.setVisibleOrGone(bottomIndicator, quote.getInstrument().isDelayed(), false, null, null);
            }
        }

        titleText.setText(quote.getInstrument().getDescriptionString());
        // Shows the last-quote timestamp, formatted by the FormattingApi.
        bidText.setText(formatter.formatTime(getContext(), quote.getLastTimestamp()));

        // Sign of the percent change, used below to choose the change text colour.
        int percentChangeValue = DecimalValue.signum(quote.getPercentChange());
        // Instruments flagged to show last use the last price here and the last direction for the
        // colour below. Others use bid and bid direction, so the price text and its colour come
        // from the same side.
        int lastPrice = quote.getInstrument().isShowLastAsDefault() ? quote.getLast() : quote.getBid();

        // The chosen int price is passed to formatLongDecimalValue.
        priceText.setText(formatter.formatLongDecimalValue(lastPrice));
        priceText.setTextColor(BundleUtils.getDirectionColor(getContext(), quote.getInstrument().isShowLastAsDefault() ? quote.getLastDirection() : quote.getBidDirection()));
        changeText.setText(formatter.formatPercentChange(getContext(), quote.getPercentChange()));
        changeText.setTextColor(BundleUtils.getSignColor(getContext(), percentChangeValue));

        // The icon resource is looked up again from the percent-change sign. A zero result sets no
        // drawable, so the icon shown before is left in place.
        int iconResId = getDxApplication().getRootModule().getThemeResId(DecimalValue.signum(quote.getPercentChange()));
        if (iconResId != 0) {
            trendIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), iconResId));
        }
    }

    /**
     * Only the type of the response matters; its contents are not read, and fresh details are
     * taken from the subscription instead.
     */
    protected SymbolDetailsResult resolveQuote(Object update) {
        if (update instanceof MultiQuoteDetailsResponse) {
            return MultiQuoteDetailsSubscription.get(getDxApplication().getServiceLocator()).getDetails(instrumentId);
        }
        return null;
    }

    @Override
    protected Object convertUpdate(Object update) {
        return resolveQuote(update);
    }

    @Override
    public int[] getEmptyIds() {
        return RESOURCE_IDS;
    }
}
