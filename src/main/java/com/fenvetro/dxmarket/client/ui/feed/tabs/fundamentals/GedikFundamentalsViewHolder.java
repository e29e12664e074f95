/*
 * Shows fundamentals for one symbol as a fixed list of labelled rows, one per FundamentalKey.
 * convertUpdate picks, out of a FundamentalsDataResponse, the FundamentalsDataResult whose id
 * equals the symbol given to the constructor, and bindData passes that result to bindFundamentals.
 * Each row gets a label, built from a string resource plus an optional unit in parentheses, and a
 * value formatted from the raw long of an InstrumentDataValue. Market value is split into two rows
 * by currency code, while every other row reads one property entry. A missing currency match falls
 * back to InstrumentDataValue.DEFAULT_INSTANCE, which drops the unit from that row's label.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.fundamentals;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.FundamentalsDataResponse;
import unnamed.FundamentalsDataResult;
import unnamed.InstrumentData;
import unnamed.InstrumentDataValue;
import unnamed.InstrumentPropertyEnum;
import unnamed.Listener;

@Deprecated
public class GedikFundamentalsViewHolder extends GenericViewHolder {

    private final KeyValueLayout layout;
    private final FormattingApi formatter;

    /**
     * Id of the instrument whose result is picked out of each response.
     */
    private final String symbol;

    public GedikFundamentalsViewHolder(Context ctx, View view, Listener l, FormattingApi formatter, String symbol) {
        super(ctx, view, l);

        // The adapter is set in the constructor, so every key row exists before the first bind.
        layout = (KeyValueLayout) ViewUtils.findView(view, AppResources.id.fundamentals_layout);
        this.formatter = formatter;
        this.symbol = symbol;
        layout.setAdapter(createAdapter());
        getBindings().getViews().setContentView(layout);
        getBindings().getViews().setProgressView(ViewUtils.findView(view, AppResources.id.progress));
        getBindings().getViews().setErrorView((TextView) ViewUtils.findView(view, AppResources.id.error));
    }

    @Override protected Object convertUpdate(Object update) {
        return convertToFundamentals(update);
    }

    @Override public void bindData(Object data) {
        bindFundamentals((FundamentalsDataResult) data);
    }

    public void bindFundamentals(FundamentalsDataResult fundamentals) {
        // A result without instrument data is treated the same as no result.
        if ((fundamentals == null) || (fundamentals.getData() == null)){
            getBindings().showNoData();
        } else {
            getBindings().showContent();

            InstrumentData d = fundamentals.getData();

            setField(FundamentalKey.STOCK_CAPITAL, d, d.getEntry(InstrumentPropertyEnum.STOCK_CAPITAL));
            // Market value holds one entry per currency; TRY and USD each get their own row, and a
            // missing currency leaves that row without a unit.
            setField(FundamentalKey.MARKET_VALUE_TRY, d, findRatio(d, InstrumentPropertyEnum.MARKET_VALUE, "TRY"));
            setField(FundamentalKey.MARKET_VALUE_USD, d, findRatio(d, InstrumentPropertyEnum.MARKET_VALUE, "USD"));
            setField(FundamentalKey.TOTAL_EQUITY, d, d.getEntry(InstrumentPropertyEnum.TOTAL_EQUITY));
            // The shares-outstanding row is filled from the FREE_FLOAT entry with a fixed percent
            // unit.
            setFieldWithUnit(FundamentalKey.SHARES_OUTSTANDING, d, d.getEntry(InstrumentPropertyEnum.FREE_FLOAT), "%");
            setField(FundamentalKey.MARKET_BOOK, d, d.getEntry(InstrumentPropertyEnum.MARKET_VALUE_DIVIDED_BY_BOOK_VALUE));
            setField(FundamentalKey.NET_PROFIT, d, d.getEntry(InstrumentPropertyEnum.NET_INCOME));
            setField(FundamentalKey.PE_RATIO, d, d.getEntry(InstrumentPropertyEnum.PE_RATIO));
            setField(FundamentalKey.BETA, d, d.getEntry(InstrumentPropertyEnum.BETA));
            // These three rows carry a fixed percent unit instead of the entry's currency.
            setFieldWithUnit(FundamentalKey.ABSOLUTE_DEVIATION, d, d.getEntry(InstrumentPropertyEnum.ABSOLUTE_DEVIATION), "%");
            setFieldWithUnit(FundamentalKey.MINIMUM, d, d.getEntry(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MINIMUM), "%");
            setFieldWithUnit(FundamentalKey.MAXIMUM, d, d.getEntry(InstrumentPropertyEnum.DISTANCE_FROM_LOCAL_MAXIMUM), "%");
            setField(FundamentalKey.BIST_WEIGHT, d, d.getEntry(InstrumentPropertyEnum.WEIGHT));
        }
    }

    protected FundamentalsDataResult convertToFundamentals(Object update) {
        // A null update binds the no-data state directly and returns null.
        if (update == null) {
            bindFundamentals(null);
        } else if (update instanceof FundamentalsDataResponse) {
            FundamentalsDataResult result = findFundamentalsBySymbol((FundamentalsDataResponse) update, symbol);
            // When no result matches the symbol, the no-data state is bound here too before null
            // is returned.
            if (result == null) bindFundamentals(null);
            return result;
        }
        // Updates of any other type return null without rebinding.
        return null;
    }

    private static FundamentalsDataResult findFundamentalsBySymbol(FundamentalsDataResponse response, String symbol) {
        // Linear scan: the first result whose id equals the symbol wins, and a null symbol never
        // matches.
        ElementList results = response.getResult();
        for (int i = 0; i < results.size(); i++) {
            FundamentalsDataResult result = (FundamentalsDataResult) results.get(i);
            if (result.getId().equals(symbol)) {
                return result;
            }
        }
        return null;
    }

    private KeyValueFinder createAdapter() {
        // Rows follow the enum's declaration order, so reordering FundamentalKey reorders the rows
        // on screen.
        List<KeyValueItem> items = new ArrayList<>(FundamentalKey.values().length);
        for (FundamentalKey key : FundamentalKey.values()) {
            items.add(createItem(key));
        }
        LinearGroup group = LinearGroup.ofList(Key.invalidKey, DividerMode.EXCLUDE_INCLUDE, items);
        return new KeyValueFinder(group);
    }

    private KeyValueItem createItem(Key key) {
        // Rows start empty; label and value are bound separately by setFieldText and setValueText.
        return new TextItem(key, AppResources.layout.fundamentals_item, KeyValues.EMPTY);
    }

    // the unit is the currency pattern without its price placeholder
    private void setField(FundamentalKey key, InstrumentData d, InstrumentDataValue v) {
        // Example: a pattern of "$%priceValue%" gives the unit "$", which appears as "($)" in the
        // label.
        setFieldWithUnit(key, d, v, d.getCurrency(v).getCurrencyFormatPattern().replace("%priceValue%", ""));
    }

    private void setFieldWithUnit(FundamentalKey key, InstrumentData d, InstrumentDataValue v, String unit) {
        // The DEFAULT_INSTANCE fallback clears the unit so the label shows no parentheses; the
        // value is still formatted from that instance.
        setFieldText(key, InstrumentDataValue.DEFAULT_INSTANCE.equals(v) ? "" : unit);
        setRatio(key, v);
    }

    private void setFieldText(FundamentalKey key, String unit) {
        // The label resource takes one format argument: "(%)" for a percent unit, or an empty
        // string when there is no unit.
        layout.getAdapter().findByKey(key)
            .bind(new KeyValues
                .Builder()
                .put(TextItem.subTextKey, getString(key.getResId(), TextUtils.isEmpty(unit) ? "" : "(" + unit + ")"))
                .build());
    }

    private void setValueText(Key key, String value) {
        // Binds only the value text of the row found by key.
        layout.getAdapter().findByKey(key).bind(new KeyValues.Builder().put(TextItem.textKey, value).build());
    }

    private void setRatio(Key key, InstrumentDataValue valueTO) {
        // formatLongDecimalValue receives the raw value.
        setValueText(key, formatter.formatLongDecimalValue(valueTO.getValue()));
    }

    private InstrumentDataValue findRatio(InstrumentData data, InstrumentPropertyEnum propertyEnum, String currency) {
        // Only entries of the given property are searched; the first whose currency code equals
        // the requested code is returned.
        ElementList entries = data.getCurrencies(propertyEnum);
        for (int i = 0; i < entries.size(); i++) {
            InstrumentDataValue valueTO = (InstrumentDataValue) entries.get(i);
            if (data.getCurrency(valueTO).getCurrencyCode().equals(currency)) {
                return valueTO;
            }
        }
        // The shared default instance is the not-found marker that setFieldWithUnit detects with
        // equals.
        return InstrumentDataValue.DEFAULT_INSTANCE;
    }

    /**
     * Declaration order sets the row order, and each resId is a label template that takes the unit
     * as its argument.
     */
    private enum FundamentalKey implements Key {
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

        private final int resId;

        FundamentalKey(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

}
