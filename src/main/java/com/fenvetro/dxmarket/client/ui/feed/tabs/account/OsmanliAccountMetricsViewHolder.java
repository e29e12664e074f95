/*
 * Shows a single portfolio-lots metric from order validation details, following the same update
 * path as the three-row variant. convertUpdate extracts an OrderValidationDetails2 from an
 * OrderEditorResponse, and bindData hands it to bindAccount. The row label depends on the
 * available order types: when the limit order type is absent or not a stock entry, the
 * empty_available label replaces the usual one. The row is always clickable and posts an
 * AccountMetricClickAction. The layout and formatter fields are read by every bind and must be set
 * before binding.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.account;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.ArrowKeyValue;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Visibility;
import com.fenvetro.dxmarket.client.ui.order.editor.LastResultHolder;
import com.fenvetro.dxmarket.client.util.extensions.OrderEntryKt;
import com.fenvetro.mobtr.api.DecimalValue;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryType;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderValidationDetails2;

public class OsmanliAccountMetricsViewHolder extends GenericViewHolder {

    private KeyValueLayout metricsLayout;
    private FormattingApi formatter;

    @Override protected Object convertUpdate(Object update) {
        return convertToAccountSummary(update);
    }

    @Override
    public void bindData(Object data) {
        bindAccount((OrderValidationDetails2) data);
    }

    protected OrderValidationDetails2 convertToAccountSummary(Object update) {
        // Other update types yield null.
        if (update instanceof OrderEditorResponse) {
            LastResultHolder holder = new LastResultHolder();
            ((OrderEditorResponse) update).accept(holder);
            return holder.getResult();
        }
        return null;
    }

    public void bindAccount(OrderValidationDetails2 account) {
        // Null details switch the bindings to the no-data state.
        if (account == null) {
            getBindings().showNoData();
        } else {
            getBindings().showContent();

            final OrderValidationDetails2 details = account;
            // resId is read straight from the private enum; the label swaps to empty_available
            // when hasLotsAvailable returns false.
            int labelRes = OsmanliMetricKey.PORTFOLIO_LOTS.resId;
            if (!hasLotsAvailable(details)) {
                labelRes = AppResources.string.empty_available;
            }
            // Lots have no currency; enabled and clickable are always true here, so the row is
            // visible with its arrow.
            setMetric(OsmanliMetricKey.PORTFOLIO_LOTS, labelRes, details.getMetricsTO().getPortfolioInLots(), "", true, true);
            setMetricClickListener(OsmanliMetricKey.PORTFOLIO_LOTS, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts through the observer registry with this holder as source and a long
                    // read from the captured details.
                    getObserverRegistry().post(new AccountMetricClickAction(OsmanliAccountMetricsViewHolder.this, details.getMetricsTO().getPortfolioInLots()));
                }
            });
        }
    }

    // decided by the limit order type only
    private boolean hasLotsAvailable(OrderValidationDetails2 details) {
        // The unchecked cast treats the available order types as OrderEntryTypeDetails; only the
        // first LIMIT entry is checked, later ones are ignored, and having no LIMIT entry gives
        // false.
        for (OrderEntryTypeDetails typeDetails : (Iterable<OrderEntryTypeDetails>) details.getAvailableOrderTypes()) {
            if (typeDetails.getType() == OrderEntryType.LIMIT) {
                return OrderEntryKt.isOrderEntryStocks(typeDetails);
            }
        }
        return false;
    }

    private void setMetric(OsmanliMetricKey key, int labelRes, long value, String currency, boolean isEnabled, boolean isClickable) {
        // The label resource is a parameter here so that bindAccount can substitute
        // empty_available.
        metricsLayout.getAdapter().findByKey(key)
                .bind(new KeyValues
                        .Builder()
                        .put(TextItem.subTextKey, getString(labelRes))
                        .put(TextItem.textKey, formatValue(value, currency))
                        .put(TextItem.VISIBILITY_KEY, isEnabled ? Visibility.VISIBLE : Visibility.GONE)
                        .put(ArrowKeyValue.Factory.getBooleanAdapter(), isClickable)
                        .build());
    }

    private void setMetricClickListener(OsmanliMetricKey key, View.OnClickListener listener) {
        metricsLayout.getAdapter().findByKey(key)
                .bind(new KeyValues.Builder().put(KeyValueItem.ON_CLICK_KEY, listener).build());
    }

    private boolean isNoValue(long value) {
        // Zero or infinite values are shown as the no_value string.
        return DecimalValue.isInfinite(value) || DecimalValue.isZero(value);
    }

    private String formatValue(long value, String currency) {
        if (isNoValue(value)) {
            return getString(AppResources.string.no_value);
        } else {
            // The formatted number and the currency fill the typed_price template.
            return getString(AppResources.string.typed_price, formatter.formatLongDecimalValue(value), currency);
        }
    }

    /**
     * Passes a null context, view and listener to the superclass.
     */
    protected OsmanliAccountMetricsViewHolder() {
        super(null, null, null);
    }

    /**
     * Single key used to find the lots row in the layout's adapter.
     */
    private enum OsmanliMetricKey implements Key {
        PORTFOLIO_LOTS(AppResources.string.portfolio_lots_abbr);

        private final int resId;

        OsmanliMetricKey(int resId) {
            this.resId = resId;
        }
    }
}
