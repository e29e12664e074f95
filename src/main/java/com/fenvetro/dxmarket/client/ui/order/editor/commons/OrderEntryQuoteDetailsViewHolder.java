/*
 * Shows the symbol and a formatted value of the order's market quote. Updates that are editor
 * responses are turned into the quote held by the current order model in OrderEditorDataHolder,
 * and bindQuote writes it into two text views; the value comes from the Balance mapper and the
 * price formatter passed to the constructor.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.commons;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.Balance;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.MarketQuote;
import unnamed.Order;
import unnamed.OrderEditorResponse;

public class OrderEntryQuoteDetailsViewHolder extends GenericViewHolder {

    private final FormattingApi priceFormatter;
    private final String currencyCode;
    private final Balance quoteMapper;

    private TextView valueView;
    private TextView nameView;

    public OrderEntryQuoteDetailsViewHolder(Context context, View root, Listener updateListener,
                                            FormattingApi priceFormatter, Balance quoteMapper,
                                            String currencyCode) {
        super(context, root, updateListener);
        this.valueView = (TextView) ViewUtils.findView(root, AppResources.id.quote_value);
        this.nameView = (TextView) ViewUtils.findView(root, AppResources.id.quote_name);
        this.priceFormatter = priceFormatter;
        this.currencyCode = currencyCode;
        this.quoteMapper = quoteMapper;
    }

    public void bindQuote(MarketQuote marketQuote) {
        // A null or DEFAULT quote returns early, so the views keep whatever was shown before.
        if (marketQuote == null || MarketQuote.DEFAULT.equals(marketQuote)) {
            return;
        }
        nameView.setText(marketQuote.getInstrument().getSymbol());
        // The mapper turns the quote into a long decimal value, which the formatter renders as
        // text.
        valueView.setText(priceFormatter.formatLongDecimalValue(quoteMapper.calculate(marketQuote)));
    }

    protected MarketQuote extractQuote(Object item) {
        // The response content is not read; any editor response triggers a fresh read of the
        // model's state quote.
        if (item instanceof OrderEditorResponse) {
            return getOrderModel().getState().getQuote();
        }
        return null;
    }

    @Override
    protected Object convertUpdate(Object observableObject) {
        return extractQuote(observableObject);
    }

    @Override
    public void bindData(Object observableObject) {
        bindQuote(((MarketQuote) observableObject));
    }

    protected Order getOrderModel() {
        return getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel();
    }
}
