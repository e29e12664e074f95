/*
 * Shows an account summary as rows of label and formatted value in a KeyValueLayout. The set of
 * rows follows the instrument type that GedikAccountDataHolder stores for this view's screen. Each
 * update goes through convertUpdate, which keeps only the first account of an
 * AggregatePositionsResponse, then through bindData into showAccount. showAccount rebuilds the
 * adapter only when the stored type differs from the one it was built for, then fills the values
 * through the buildUpdates visitor. The two visitors must agree type by type: every key set by
 * buildUpdates has to exist in the group createRowsProvider built, because setRowValue finds rows
 * by key.
 */
package com.fenvetro.dxmarket.client.ui.account.commons;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;

import java.util.Collections;

import unnamed.AccountLookup;
import unnamed.AccountMetric;
import unnamed.AggregatePositionsResponse;
import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.Account;

public class GedikAccountDataViewHolder extends GenericViewHolder {

    /**
     * Holds the current KeyValueFinder; setRowValue reads rows from it, and createAdapterFor's
     * results replace it.
     */
    private final KeyValueLayout layout;
    private final FormattingApi valueFormatter;
    /**
     * Key into GedikAccountDataHolder's per-screen instrument types, read again on every
     * showAccount.
     */
    private final GedikScreen screen;

    /**
     * Type the installed adapter was built for. It starts as UNDEFINED so the constructor installs
     * the empty group.
     */
    private InstrumentType selectedType = InstrumentType.UNDEFINED;

    @Override
    protected Object convertUpdate(Object newUpdate) {
        // Reduces every update to the first Account of an AggregatePositionsResponse, or
        // null. bind relies on this when it casts.
        return findFirstAccount(newUpdate);
    }

    @Override
    public void bindData(Object update) {
        // update is whatever convertUpdate returned: the first Account of the response, or null.
        showAccount((Account) update);
    }

    public GedikAccountDataViewHolder(Context ctx, View rootView, Listener listener, FormattingApi valueFormatter, GedikScreen screen) {
        super(ctx, rootView, listener);
        this.layout = (KeyValueLayout) rootView.findViewById(AppResources.R_id.account_summary_layout);
        this.valueFormatter = valueFormatter;
        this.screen = screen;
        // Gives the layout an adapter before any account arrives; with selectedType at UNDEFINED
        // this is the empty group.
        this.layout.setAdapter(createAdapterFor(selectedType));
    }

    // Fills the summary rows of the current instrument type with the account's values.
    protected InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<Void> buildUpdates(final AccountLookup lookup) {
        // Captures lookup for every row filler. Each on* method delegates to one filler and
        // returns null to satisfy Void.
        return new InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<Void>() {
            @Override
            public Void onStock() {
                return addPrimaryStockRows();
            }

            @Override
            public Void onFutures() {
                return addPrimaryFutureRows();
            }

            @Override
            public Void onEtf() {
                return addStocksRows();
            }

            @Override
            public Void onOptions() {
                return addSecondaryFutureRows();
            }

            @Override
            public Void onDerivativesGroup() {
                return addTertiaryFutureRows();
            }

            @Override
            public Void onOther() {
                return addFuturesRows();
            }

            @Override
            public Void onWarrant() {
                return addOtherStockRows();
            }

            @Override
            public Void onUndefined() {
                return addNoRows();
            }

            // Stock type: five rows from TOTAL_ACCOUNT_SIZE and the STOCKS_* metrics. Only
            // PORTFOLIO_PERCENT uses the percent suffix; the others use the amount suffix.
            public Void addPrimaryStockRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.TOTAL_CASH, AppResources.R_strings.total_cash, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_CASH_TO")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("STOCKS_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.POSITION_COST, AppResources.R_strings.position_cost, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_POSITIONS_COST")));
                return null;
            }

            // Warrant type, filling the same five rows from the same metrics as the stock type.
            public Void addOtherStockRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.TOTAL_CASH, AppResources.R_strings.total_cash, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_CASH_TO")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("STOCKS_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.POSITION_COST, AppResources.R_strings.position_cost, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_POSITIONS_COST")));
                return null;
            }

            // Undefined type sets nothing, matching the empty group built for it, which has no
            // rows to look up.
            public Void addNoRows() {
                return null;
            }

            // Derivatives group: in place of TOTAL_CASH and POSITION_COST it fills CASH_COLLATERAL
            // and BUYING_POWER, reading the FUTURES_* metrics.
            public Void addTertiaryFutureRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.CASH_COLLATERAL, AppResources.R_strings.cash_collateral, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_CASH")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("FUTURES_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.BUYING_POWER, AppResources.R_strings.buying_power, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_BUYING_POWER")));
                return null;
            }

            // Options type, filling the same futures rows as the derivatives group.
            public Void addSecondaryFutureRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.CASH_COLLATERAL, AppResources.R_strings.cash_collateral, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_CASH")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("FUTURES_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.BUYING_POWER, AppResources.R_strings.buying_power, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_BUYING_POWER")));
                return null;
            }

            // Futures type, filling the same futures rows.
            public Void addPrimaryFutureRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.CASH_COLLATERAL, AppResources.R_strings.cash_collateral, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_CASH")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("FUTURES_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.BUYING_POWER, AppResources.R_strings.buying_power, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_BUYING_POWER")));
                return null;
            }

            // Other type, filling the futures rows as well.
            public Void addFuturesRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.CASH_COLLATERAL, AppResources.R_strings.cash_collateral, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_CASH")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("FUTURES_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.BUYING_POWER, AppResources.R_strings.buying_power, AppResources.R_strings.amount_suffix, lookup.findByName(("FUTURES_BUYING_POWER")));
                return null;
            }

            // ETF type, filling the stock rows.
            public Void addStocksRows() {
                setRowValue(SummaryField.TOTAL_ACCOUNT_SIZE, AppResources.R_strings.total_account_size, AppResources.R_strings.amount_suffix, lookup.findByName(("TOTAL_ACCOUNT_SIZE")));
                setRowValue(SummaryField.TOTAL_CASH, AppResources.R_strings.total_cash, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_CASH_TO")));
                setRowValue(SummaryField.LIVE_PL, AppResources.R_strings.live_pl, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_FPL")));
                setRowValue(SummaryField.PORTFOLIO_PERCENT, AppResources.R_strings.portfolio_percent, AppResources.R_strings.percent_suffix, lookup.findByName(("STOCKS_PORTFOLIO_PERCENT")));
                setRowValue(SummaryField.POSITION_COST, AppResources.R_strings.position_cost, AppResources.R_strings.amount_suffix, lookup.findByName(("STOCKS_POSITIONS_COST")));
                return null;
            }
        };
    }

    // Builds the row layout that belongs to the given instrument type.
    protected InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<KeyValueItem> createRowsProvider() {
        // Each type returns a LinearGroup of TextItem rows in display order. Its keys must match
        // the keys buildUpdates sets for the same type.
        return new InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<KeyValueItem>() {
            @Override
            public KeyValueItem onStock() {
                return buildStocksGroup();
            }

            @Override
            public KeyValueItem onFutures() {
                return buildPrimaryFutureGroup();
            }

            @Override
            public KeyValueItem onEtf() {
                return buildSecondaryStockGroup();
            }

            @Override
            public KeyValueItem onOptions() {
                return buildSecondaryFutureGroup();
            }

            @Override
            public KeyValueItem onDerivativesGroup() {
                return buildTertiaryFutureGroup();
            }

            @Override
            public KeyValueItem onOther() {
                return buildFuturesGroup();
            }

            @Override
            public KeyValueItem onWarrant() {
                return buildOtherStockGroup();
            }

            @Override
            public KeyValueItem onUndefined() {
                return buildEmptyGroup();
            }

            // Warrant layout, using the same five stock rows as buildStocksGroup.
            public KeyValueItem buildOtherStockGroup() {
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.TOTAL_CASH), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.POSITION_COST));
            }

            public KeyValueItem buildEmptyGroup() {
                // No rows, so setRowValue is never reached for the undefined type.
                return LinearGroup.ofList(Key.invalidKey, DividerMode.NONE, Collections.<KeyValueItem>emptyList());
            }

            public KeyValueItem buildPrimaryFutureGroup() {
                // Futures layout: in place of the stock cash and cost rows it has CASH_COLLATERAL
                // and BUYING_POWER.
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.CASH_COLLATERAL), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.BUYING_POWER));
            }

            public KeyValueItem buildSecondaryFutureGroup() {
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.CASH_COLLATERAL), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.BUYING_POWER));
            }

            public KeyValueItem buildTertiaryFutureGroup() {
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.CASH_COLLATERAL), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.BUYING_POWER));
            }

            public KeyValueItem buildFuturesGroup() {
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.CASH_COLLATERAL), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.BUYING_POWER));
            }

            public KeyValueItem buildSecondaryStockGroup() {
                // ETF layout, with the stock row set.
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.TOTAL_CASH), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.POSITION_COST));
            }

            public KeyValueItem buildStocksGroup() {
                return LinearGroup.ofItems(Key.invalidKey, DividerMode.NONE, createGroup(SummaryField.TOTAL_ACCOUNT_SIZE), createGroup(SummaryField.TOTAL_CASH), createGroup(SummaryField.LIVE_PL), createGroup(SummaryField.PORTFOLIO_PERCENT), createGroup(SummaryField.POSITION_COST));
            }
        };
    }

    /**
     * Reads the screen's type from the holder on every call, so a setInstrumentType change shows
     * at the next update.
     */
    public void showAccount(Account account) {
        AccountLookup lookup = AccountLookup.of(account);
        InstrumentType instrumentType = getDxApplication().getDataComponent().get(GedikAccountDataHolder.class).getInstrumentType(screen);
        // Compares by reference. When the type is unchanged, the existing rows are kept and simply
        // re-bound.
        if (instrumentType != selectedType) {
            layout.setAdapter(createAdapterFor(instrumentType));
        }
        // Must follow the adapter swap, because setRowValue looks rows up in the layout's current
        // adapter. In the opposite order, values would go to the old type's rows.
        instrumentType.accept(buildUpdates(lookup));
    }

    /**
     * Returns null for any other update class and for an empty account list; accounts after the
     * first are ignored.
     */
    protected Account findFirstAccount(Object newUpdate) {
        if (newUpdate instanceof AggregatePositionsResponse) {
            ElementList accounts = ((AggregatePositionsResponse) newUpdate).getAccounts();
            if (!accounts.isEmpty()) {
                return (Account) accounts.get(0);
            }
        }
        return null;
    }

    private KeyValueFinder createAdapterFor(InstrumentType instrumentType) {
        // Recorded before building so that selectedType always names the type of the installed
        // adapter, which is what showAccount's comparison relies on.
        selectedType = instrumentType;
        KeyValueItem item = instrumentType.accept(createRowsProvider());
        return new KeyValueFinder(item);
    }

    protected KeyValueItem createGroup(Key key) {
        // Each row starts with empty KeyValues; its text arrives later through bind in
        // setRowValue.
        return new TextItem(key, AppResources.R_layout.key_value_text_item, new KeyValues.Builder().build());
    }

    /**
     * valueStringId is the suffix used for a nonzero value. Example: a missing metric becomes 0,
     * isZero holds, and the text is the formatted 0 with zero_value_suffix. A nonzero metric gets
     * the amount or percent suffix passed in.
     */
    protected void setRowValue(Key key, int nameStringId, int valueStringId, AccountMetric valueField) {
        KeyValueFinder adapter = layout.getAdapter();
        // Despite its name, isNull holds the metric's raw long value, with 0 standing in for a
        // missing metric.
        long isNull = (valueField == null) ? 0L : valueField.getValue();
        String valueTime = DecimalValue.isZero(isNull) ? getString(AppResources.R_strings.zero_value_suffix) : getString(valueStringId);
        KeyValueItem item = adapter.findByKey(key);
        // subTextKey carries the label. textKey carries value_with_suffix filled with the
        // formatted number and the chosen suffix.
        item.bind(new KeyValues.Builder().put(TextItem.subTextKey, getString(nameStringId)).put(TextItem.textKey, getString(AppResources.R_strings.value_with_suffix, valueFormatter.formatLongDecimalValue(isNull), valueTime)).build());
    }

    /**
     * Row keys. Each constant marks one TextItem in a group, and setRowValue finds that row
     * through KeyValueFinder.findByKey.
     */
    public enum SummaryField implements Key {
        TOTAL_CASH,
        LIVE_PL,
        PORTFOLIO_PERCENT,
        POSITION_COST,
        CASH_COLLATERAL,
        BUYING_POWER,
        CASH,
        USED_MARGIN,
        EQUITY,
        TOTAL_ACCOUNT_SIZE;
    }


}
