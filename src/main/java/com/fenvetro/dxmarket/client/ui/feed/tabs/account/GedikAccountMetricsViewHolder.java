/*
 * Renders a three-row key-value panel of account metrics: portfolio lots and two buying-power
 * rows, only one of which is shown at a time. Updates arrive through convertUpdate, which pulls an
 * OrderValidationDetails2 out of an OrderEditorResponse, and bindData then casts the data and
 * hands it to bindAccount. bindAccount switches between the no-data and content states and writes
 * each row through setMetric. It picks the buying-power row from the current account and the order
 * editor's current strategy. The adapter built in the constructor must exist before any setMetric
 * call, because rows are found by key in it.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.ArrowKeyValue;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Visibility;
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.CurrencyFormatter;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.OrderEntryKt;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountLookup;
import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.GedikAccount;
import unnamed.Listener;
import unnamed.OrderEditorResponse;
import unnamed.OrderValidationDetails2;

public class GedikAccountMetricsViewHolder extends GenericViewHolder {

    /**
     * Holds the adapter whose rows are looked up by MetricKey; every setter goes through it.
     */
    private final KeyValueLayout metricsLayout;
    /**
     * Turns the raw long decimal values into display text in formatValue.
     */
    private final FormattingApi formatter;

    public GedikAccountMetricsViewHolder(Context ctx, View view, Listener l, FormattingApi formatter) {
        super(ctx, view, l);

        // The adapter is attached right away so every row exists before the first bind; the same
        // layout also becomes the content view that the bindings show or hide.
        metricsLayout = (KeyValueLayout) ViewUtils.findView(view, AppResources.id.metrics_layout);
        metricsLayout.setAdapter(createAdapter());

        this.formatter = formatter;
        getBindings().getViews().setContentView(metricsLayout);
        getBindings().getViews().setProgressView(ViewUtils.findView(view, AppResources.id.progress));
        getBindings().getViews().setErrorView((TextView) ViewUtils.findView(view, AppResources.id.error));
    }

    /**
     * Any update that is not an OrderEditorResponse becomes null here.
     */
    @Override protected Object convertUpdate(Object update) {
        return convertToAccountSummary(update);
    }

    @Override
    public void bindData(Object data) {
        // Null goes to bindAccount's no-data branch; any other object must be an
        // OrderValidationDetails2 or the cast throws.
        bindAccount((OrderValidationDetails2) data);
    }

    protected OrderValidationDetails2 convertToAccountSummary(Object update) {
        if (update instanceof OrderEditorResponse) {
            // The response accepts the holder as a visitor, and whatever result the holder
            // collected is returned as the account summary.
            LastResultHolder holder = new LastResultHolder();
            ((OrderEditorResponse) update).accept(holder);
            return holder.getResult();
        }
        return null;
    }

    public void bindAccount(OrderValidationDetails2 account) {
        if (account == null) {
            getBindings().showNoData();
        } else {
            getBindings().showContent();

            final OrderValidationDetails2 details = account;
            // Portfolio lots are shown without a currency and marked clickable; a zero or infinite
            // value reads as the no_value string.
            setMetric(MetricKey.PORTFOLIO_LOTS, details.getMetricsTO().getPortfolioInLots(), "", true, true);
            setMetricClickListener(MetricKey.PORTFOLIO_LOTS, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is posted with this holder as source, and its long is read from
                    // the details captured when this listener was bound.
                    getObserverRegistry().post(new AccountMetricClickAction(GedikAccountMetricsViewHolder.this, details.getMetricsTO().getPortfolioInLots()));
                }
            });

            // Resolves the current account among the available ones using the id from the app's
            // account events; when it is null, both buying-power rows are left as they were.
            GedikAccount currentAccount =
                    GedikAccountDataHolder.getCurrentAccount(details.getAvailableAccounts(), getDxApplication().getAccountEvents().getCurrentAccountId());
            if (currentAccount != null) {
                AccountLookup accountLookup = new AccountLookup(currentAccount);
                // only the buying power matching the current order entry is shown
                if (OrderEntryKt.isOrderEntryStocks(getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getModel()
                        .getStrategy().getResult())) {
                    // When the named entry is missing, neither buying-power row is rebound, so
                    // both keep their previous text and visibility.
                    if (accountLookup.findByName("STOCKS_USED_BALANCE") != null) {
                        setMetric(MetricKey.BUYING_POWER_STOCKS,
                                accountLookup.findByName("STOCKS_USED_BALANCE").getValue(),
                                formatCurrency(currentAccount), true, false);
                        // The other row is bound with 0 and disabled, so its visibility becomes
                        // GONE and its text becomes the no_value string.
                        setMetric(MetricKey.BUYING_POWER_DERIVATIVES, 0, "", false, false);
                    }
                } else {
                    if (accountLookup.findByName("FUTURES_BUYING_POWER") != null) {
                        setMetric(MetricKey.BUYING_POWER_DERIVATIVES,
                                accountLookup.findByName("FUTURES_BUYING_POWER").getValue(),
                                formatCurrency(currentAccount), true, false);
                        // Mirror of the stocks branch: the stocks row is hidden so only the
                        // derivatives buying power stays visible.
                        setMetric(MetricKey.BUYING_POWER_STOCKS, 0, "", false, false);
                    }
                }
            }
        }
    }

    protected KeyValueFinder createAdapter() {
        // Rows appear in the order they are added: lots, stocks, then derivatives.
        List<KeyValueItem> items = new ArrayList<>(2);
        items.add(createItem(MetricKey.PORTFOLIO_LOTS));
        items.add(createItem(MetricKey.BUYING_POWER_STOCKS));
        items.add(createItem(MetricKey.BUYING_POWER_DERIVATIVES));

        // The rows are wrapped in one linear group, and the KeyValueFinder built on it is what
        // setMetric searches by key.
        LinearGroup group = LinearGroup.ofList(Key.invalidKey, DividerMode.EXCLUDE_INCLUDE, items);
        return new KeyValueFinder(group);
    }

    protected KeyValueItem createItem(Key key) {
        // Each row starts with empty values; its label and text arrive only through setMetric.
        return new ArrowKeyValue(key, AppResources.layout.order_metrics_item, KeyValues.EMPTY);
    }

    /**
     * Label, formatted value, visibility and the arrow flag are bound in one KeyValues; isEnabled
     * false maps to Visibility.GONE, and isClickable feeds the arrow item's boolean adapter.
     */
    protected void setMetric(MetricKey key, long value, String currency, boolean isEnabled, boolean isClickable) {
        metricsLayout.getAdapter().findByKey(key)
                .bind(new KeyValues
                        .Builder()
                        .put(TextItem.subTextKey, getString(key.getLabelRes()))
                        .put(TextItem.textKey, formatValue(value, currency))
                        .put(TextItem.VISIBILITY_KEY, isEnabled ? Visibility.VISIBLE : Visibility.GONE)
                        .put(ArrowKeyValue.Factory.getBooleanAdapter(), isClickable)
                        .build());
    }

    /**
     * Binds a KeyValues that holds only the click listener, for the row found by key.
     */
    protected void setMetricClickListener(MetricKey key, View.OnClickListener listener) {
        metricsLayout.getAdapter().findByKey(key)
                .bind(new KeyValues.Builder().put(KeyValueItem.ON_CLICK_KEY, listener).build());
    }

    /**
     * Zero and infinite decimals both count as no value.
     */
    private boolean isNoValue(long value) {
        return DecimalValue.isInfinite(value) || DecimalValue.isZero(value);
    }

    private String formatValue(long value, String currency) {
        // Example: a zero balance returns the no_value string, and the currency argument is
        // ignored.
        if (isNoValue(value)) {
            return getString(AppResources.string.no_value);
        } else {
            // formatLongDecimalValue receives the raw long decimal value.
            String formatted = formatter.formatLongDecimalValue(value);
            // Otherwise the formatted number and the currency fill the typed_price template; for
            // lots the currency is an empty string.
            return getString(AppResources.string.typed_price, formatted, currency);
        }
    }

    protected String formatCurrency(GedikAccount account) {
        // The symbol is taken from the account's currency format pattern.
        return CurrencyFormatter.getSymbol(account.getCurrencyFormatPattern());
    }

    /**
     * Each key carries the string resource that setMetric uses as the row label.
     */
    public enum MetricKey implements Key {
        PORTFOLIO_LOTS(AppResources.string.portfolio_lots_abbr),
        BUYING_POWER_STOCKS(AppResources.string.account_buying_power_stocks),
        BUYING_POWER_DERIVATIVES(AppResources.string.account_buying_power_deriv);

        private final int labelRes;

        MetricKey(int labelRes) {
            this.labelRes = labelRes;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }

}
