/*
 * Shows a snapshot of the selected trading account as a list of labelled amount rows.
 * currentAccount picks the selected GedikAccount out of an AccountsResponse. updateViews then
 * stamps today's date and rebuilds the row list from the vendor-supplied item lists according to
 * the account's instrument permissions. It binds each row found in the layout with its title, a
 * formatted value and a visibility. Each AccountRowType constant ties a row key to a title
 * resource, a metric name, a unit format and a flag that hides the row when its value is
 * unavailable.
 */
package com.fenvetro.dxmarket.client.ui.account.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GedikGenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Visibility;
import com.fenvetro.dxmarket.client.util.CurrencyFormatter;
import com.fenvetro.mobtr.api.DecimalValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountLookup;
import unnamed.AccountMetric;
import unnamed.AccountsResponse;
import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.GedikAccount;
import unnamed.InstrumentsPermissions;
import unnamed.Listener;

public class GedikMyAccountViewHolder extends GedikGenericViewHolder {

    /**
     * Fixed unit text for rows of format type 3, read by valueTextOf with the row constant as key.
     * Each format-type-3 constant in AccountRowType has an entry here, so the empty-string
     * fallback in valueTextOf is not reached by the current constants.
     */
    private static final Map<AccountRowType, String> currencySymbols = new HashMap<AccountRowType, String>();
    /**
     * Shared by all instances and built once with the default locale at class load; updateViews
     * prints the refresh day as day.month.year with it.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    static {
        currencySymbols.put(AccountRowType.BALANCE_EUR, "\u20AC");
        currencySymbols.put(AccountRowType.BALANCE_CNH, "\u00A5");
        currencySymbols.put(AccountRowType.BALANCE_RUB, "\u20BD");
        currencySymbols.put(AccountRowType.BALANCE_GBP, "\u00A3");
        currencySymbols.put(AccountRowType.BALANCE_USD, "$");

        currencySymbols.put(AccountRowType.BALANCE_JPY, "\u00A5");

        currencySymbols.put(AccountRowType.BALANCE_CHF, "CHF");
        currencySymbols.put(AccountRowType.BALANCE_AUD, "$");
        currencySymbols.put(AccountRowType.BALANCE_CAD, "$");
        currencySymbols.put(AccountRowType.BALANCE_NZD, "$");
        currencySymbols.put(AccountRowType.BALANCE_DKK, "kr");
        currencySymbols.put(AccountRowType.BALANCE_NOK, "kr");
        currencySymbols.put(AccountRowType.BALANCE_SEK, "kr");
        currencySymbols.put(AccountRowType.BALANCE_HKD, "$");
        currencySymbols.put(AccountRowType.BALANCE_HUF, "Ft");
        currencySymbols.put(AccountRowType.BALANCE_PLN, "zł");
        currencySymbols.put(AccountRowType.BALANCE_CZK, "Kč");
        currencySymbols.put(AccountRowType.BALANCE_MXN, "$");
        currencySymbols.put(AccountRowType.BALANCE_ZAR, "R");
        currencySymbols.put(AccountRowType.BALANCE_SGD, "$");
    }

    /**
     * Field initializers run in textual order after the superclass constructor returns, so
     * getDxApplication is usable here. The three row lists below can read layoutHolder only
     * because they are declared after it; moved above, they would read null.
     */
    private final MyAccountSource layoutHolder = getDxApplication().getVendorFactory().getMyAccountProvider();

    /**
     * Fetched once per view holder and reused each time buildRows assembles a new group.
     * tradingRows is taken when trading is enabled, nonTradingRows when it is not, and
     * optionalRows for accounts that may view instruments.
     */
    protected final List<KeyValueItem> tradingRows = layoutHolder.getCashAccountItems();
    protected final List<KeyValueItem> nonTradingRows = layoutHolder.getSummaryItems();
    protected final List<KeyValueItem> optionalRows = layoutHolder.getDerivativesItems();

    private final FormattingApi amountFormatter;

    private final KeyValueLayout keyValueLayout;
    private final TextView dateView;

    /**
     * Expects a GedikAccount, the type convertUpdate returns; any other object fails the cast with
     * ClassCastException.
     */
    @Override
    public void bindData(Object data) {
        updateViews((GedikAccount) data);
    }

    /**
     * Narrows a raw AccountsResponse to the one account whose id the account events report as
     * selected.
     */
    @Override
    protected Object convertUpdate(Object data) {
        return currentAccount(data);
    }

    /**
     * Builds a text row keyed by the given type, so updateViews can later find it with findByKey
     * and bind it; createHintRow differs only in the layout resource it uses.
     */
    public static KeyValueItem createLabelRow(AccountRowType type) {
        return new TextItem(type, AppResources.layout.my_account_label_row);
    }

    public static KeyValueItem createHintRow(AccountRowType type) {
        return new TextItem(type, AppResources.layout.my_account_hint_row);
    }

    /**
     * The field initializers run between super and these assignments. rootView must contain both
     * ids, otherwise the fields hold null and updateViews fails on them.
     */
    public GedikMyAccountViewHolder(Context context, View rootView, Listener callback, FormattingApi formattingApi) {
        super(context, rootView, callback);
        amountFormatter = formattingApi;
        this.keyValueLayout = (KeyValueLayout) rootView.findViewById(AppResources.id.my_account_key_value_layout);
        this.dateView = (TextView) rootView.findViewById(AppResources.id.my_account_date);
    }

    /**
     * Throws ClassCastException if data is not an AccountsResponse; the choice of account for the
     * selected id is left to GedikAccountDataHolder.
     */
    protected GedikAccount currentAccount(Object data) {
        AccountsResponse response = (AccountsResponse) data;

        return GedikAccountDataHolder.getCurrentAccount(response.getAccounts(),
                getDxApplication().getAccountEvents().getSelectedAccountId());
    }

    /**
     * Rebuilds the whole row set on every call instead of patching the old adapter, so a change in
     * permissions or in the trading setting shows up at the next bind.
     */
    public void updateViews(GedikAccount account) {
        AccountLookup lookup = new AccountLookup(account);
        // Stamps the local time of this refresh, not a time carried by the account data.
        dateView.setText(dateFormat.format(new Date()));
        // The adapter must be replaced before the loop below, because findByKey searches whatever
        // adapter the layout currently holds.
        keyValueLayout.setAdapter(new KeyValueFinder(buildRows(account.getTradingPermissions())));
        // Walks every row type, not just the built ones; types left out by the current permissions
        // return null from findByKey and are skipped.
        for (AccountRowType row : AccountRowType.values()) {
            KeyValueItem item = keyValueLayout.getAdapter().findByKey(row);
            if (item != null) {
                // Each row gets its title resource as sub-text, the formatted amount as main text
                // and a visibility. For example, a highlighted BALANCE_USD row whose metric
                // DecimalValue reports as zero is still bound but set to GONE.
                item.bind(new KeyValues.Builder()
                        .put(TextItem.subTextKey, getString(row.getTitleRes()))
                        .put(TextItem.textKey, titleOf(row, account, lookup))
                        .put(KeyValueItem.VISIBILITY_KEY, visibilityOf(row, lookup))
                        .build());
            }
        }
    }

    /**
     * Order is footer first, then one of the two trade lists, then the derivatives list. For
     * example, an account that can both trade and view instruments, with trading switched off,
     * yields footer, summary items, derivatives items. With neither permission the group holds
     * only the footer, or nothing when the provider has no footer.
     */
    private KeyValueItem buildRows(InstrumentsPermissions permissions) {
        List<KeyValueItem> items = new ArrayList<KeyValueItem>();
        if (layoutHolder.getFooterItem() != null) {
            items.add(layoutHolder.getFooterItem());
        }
        // The choice between the two lists follows the app-wide trading setting, not the account,
        // so toggling that setting swaps the cash-account items for the summary items.
        if (permissions.hasTradeInstruments()) {
            if (getDxApplication().getTradingSettings().isTradingEnabled())
                items.addAll(tradingRows);
            else
                items.addAll(nonTradingRows);
        }
        if (permissions.hasViewInstruments()) {
            items.addAll(optionalRows);
        }
        // Everything is wrapped in one group with an invalid key and no dividers, which becomes
        // the adapter's root.
        return LinearGroup.ofList(Key.invalidKey, DividerMode.NONE, items);
    }

    /**
     * Only highlighted rows can disappear. They are hidden when the metric is infinite, zero, or
     * equal under DecimalValue.compare to the raw value 1. Plain rows stay visible and show the
     * not-available text instead.
     */
    private Visibility visibilityOf(AccountRowType row, AccountLookup lookup) {
        if (!row.isHighlighted())
            return Visibility.VISIBLE;
        long value = balanceOf(lookup, row.getKey());
        return isUnavailable(value) || DecimalValue.compare(1, value) == 0 ? Visibility.GONE : Visibility.VISIBLE;
    }

    /**
     * The two section header rows have no metric key, so they get a fixed string here and never
     * reach balanceOf with a null name. Every other row is looked up and formatted with its unit.
     */
    private CharSequence titleOf(AccountRowType row, GedikAccount account, AccountLookup lookup) {
        switch (row) {
            case MY_CASH_ACCOUNT:
            case MY_DERIVATIVES_ACCOUNT:
                return getString(AppResources.string.my_account_section_value);
            default:
                return formatAmount(balanceOf(lookup, row.getKey()), valueTextOf(row, account));
        }
    }

    /**
     * A metric missing from the account yields raw 0, which then goes through the same unavailable
     * check as a real value.
     */
    private long balanceOf(AccountLookup lookup, String key) {
        AccountMetric metric = lookup.findByName(key);
        return metric == null ? 0 : metric.getValue();
    }

    /**
     * Unavailable values, zero included, print the not-available string instead of an amount.
     * Otherwise the raw value is converted to double and formatted. It is then placed with the
     * unit text into the amount_with_currency template, amount as the first argument and unit as
     * the second.
     */
    private String formatAmount(long value, String code) {
        if (isUnavailable(value)) {
            return getString(AppResources.string.value_not_available);
        }
        String amount = amountFormatter.formatNumber(DecimalValue.toDouble(value));
        return getString(AppResources.string.amount_with_currency, amount, code);
    }

    /**
     * Zero is grouped with infinity, so an exact zero balance reads as not available and, on
     * highlighted rows, is hidden.
     */
    private boolean isUnavailable(long value) {
        return DecimalValue.isInfinite(value) || DecimalValue.isZero(value);
    }

    // Unit shown after the amount: account currency, percent or a fixed currency symbol.
    private String valueTextOf(AccountRowType row, GedikAccount account) {
        // Type 1 takes the symbol from the account's own currency pattern, so the same row shows
        // different units for accounts in different currencies. Type 0 belongs only to the two
        // header rows, which titleOf never sends here, and would fall to the empty default.
        switch (row.getFormatType()) {
            case 1:
                return CurrencyFormatter.getSymbol(account.getCurrencyFormatPattern());
            case 2:
                return "%";
            case 3:
                return currencySymbols.containsKey(row) ? currencySymbols.get(row) : "";
            default:
                return "";
        }
    }

    /**
     * Each constant holds a title string resource, the metric name AccountLookup searches for, a
     * format type read by valueTextOf and a highlighted flag read by visibilityOf. The format
     * types are 0 for none, 1 for account currency, 2 for percent and 3 for a fixed symbol. As a
     * Key, a constant is also what findByKey matches, so a row is bound only if the vendor lists
     * hold an item with that constant.
     */
    public enum AccountRowType implements Key {

        TOTAL_ACCOUNT(AppResources.string.my_account_total_account, "TOTAL_ACCOUNT_SIZE", 1),

        /**
         * Header row: the two-argument constructor gives format type 0, no metric key and no
         * highlight.
         */
        MY_CASH_ACCOUNT(AppResources.string.my_account_my_cash_account, null),
        STOCKS_PORTFOLIO(AppResources.string.my_account_stocks_portfolio, "STOCKS_PORTFOLIO", 1),
        STOCKS_PORTFOLIO_T1(AppResources.string.my_account_stocks_portfolio_t1, "STOCKS_PORTFOLIO_T1", 1),
        STOCKS_PORTFOLIO_T2(AppResources.string.my_account_stocks_portfolio_t2, "STOCKS_PORTFOLIO_T2", 1),
        STOCK_NET_BUY_SELL(AppResources.string.my_account_stock_net_buy_sell, "STOCK_NET_BUY_SELL", 1),
        STOCK_DAY_PORTFOLIO_CHANGE(AppResources.string.my_account_stock_day_portfolio_change, "STOCK_DAY_PORTFOLIO_CHANGE", 1),
        STOCKS_TRANSACTION_LIMIT(AppResources.string.my_account_stocks_transaction_limit, "KEY_STOCKS_TRANSACTION_LIMIT", 1),
        STOCKS_CASH_TRADING_LIMIT(AppResources.string.my_account_stocks_cash_trading_limit, "KEY_STOCKS_CASH_TRADING_LIMIT", 1),
        STOCK_CREDIT_DEBT(AppResources.string.my_account_stock_credit_debt, "STOCK_CREDIT_DEBT", 1),
        STOCK_CREDIT_DEBT_T1(AppResources.string.my_account_stock_credit_debt_t1, "STOCK_CREDIT_DEBT_T1", 1),
        STOCK_CREDIT_DEBT_T2(AppResources.string.my_account_stock_credit_debt_t2, "STOCK_CREDIT_DEBT_T2", 1),
        CASH(AppResources.string.my_account_cash, "STOCKS_CASH_TO", 1),
        CASH_T1(AppResources.string.my_account_cash_t1, "STOCKS_CASH_T1", 1),
        CASH_T2(AppResources.string.my_account_cash_t2, "STOCKS_CASH_T2", 1),
        STOCKS_TOTAL_T0(AppResources.string.my_account_stocks_total_t0, "STOCKS_TOTAL_T0", 1),
        STOCKS_TOTAL_T1(AppResources.string.my_account_stocks_total_t1, "STOCKS_TOTAL_T1", 1),
        STOCKS_TOTAL_T2(AppResources.string.my_account_stocks_total_t2, "STOCKS_TOTAL_T2", 1),

        /**
         * Highlighted rows like these are hidden, rather than showing the not-available text, when
         * their metric has no usable value.
         */
        CREDIT_T0(AppResources.string.my_account_credit_t0, "STOCKS_CREDIT_T0", 1, true),
        CREDIT_T1(AppResources.string.my_account_credit_t1, "STOCKS_CREDIT_T1", 1, true),
        CREDIT_T2(AppResources.string.my_account_credit_t2, "STOCKS_CREDIT_T2", 1, true),

        STOCKS_LIVE_PL(AppResources.string.my_account_stocks_live_pl, "STOCKS_FPL", 1),
        POSITION_COST(AppResources.string.my_account_position_cost, "STOCKS_POSITIONS_COST", 1),
        POSITION_COST_T1(AppResources.string.my_account_position_cost_t1, "STOCKS_POSITIONS_COST_T1", 1),
        POSITION_COST_T2(AppResources.string.my_account_position_cost_t2, "STOCKS_POSITIONS_COST_T2", 1),

        STOCKS_TRADE_VOLUME(AppResources.string.my_account_stocks_trade_volume, "STOCKS_DAY_TRADE_VOLUME", 1),
        STOCKS_TOTAL_PORTFOLIO(AppResources.string.my_account_stocks_total_portfolio, "STOCKS_PORTFOLIO_PERCENT", 2, true),

        STOCKS_FUNDS(AppResources.string.my_account_stocks_funds, "STOCKS_FON", 1, true),
        STOCKS_BPP_CASH_COLLATERAL(AppResources.string.my_account_stocks_bpp_cash_collateral, "STOCKS_BPP_CASH_COLLATERAL", 1, true),
        STOCKS_BONDS_TREASURY_BILLS(AppResources.string.my_account_stocks_bonds_treasury_bills, "STOCKS_BONDS_TREASURY_BILLS", 1, true),
        STOCKS_REPO(AppResources.string.my_account_stocks_repo, "STOCKS_REPO", 1, true),
        BALANCE_EUR(AppResources.string.my_account_balance_eur, "BALANCE_EUR", 3, true),
        BALANCE_USD(AppResources.string.my_account_balance_usd, "BALANCE_USD", 3, true),
        BALANCE_GBP(AppResources.string.my_account_balance_gbp, "BALANCE_GBP", 3, true),

        STOCKS_CREDIT_LIMIT(AppResources.string.my_account_stocks_credit_limit, "STOCKS_CREDIT_LIMIT", 1),
        /**
         * Reads the same metric as STOCKS_CREDIT_LIMIT, so both rows show the same amount under
         * different titles.
         */
        MY_LIMIT_INFO(AppResources.string.my_account_my_limit_info, "STOCKS_CREDIT_LIMIT", 1),
        STOCKS_CREDIT_USED(AppResources.string.my_account_stocks_credit_used, "STOCKS_CREDIT_USED", 1, true),
        STOCKS_CREDIT_REMAINING(AppResources.string.my_account_stocks_credit_remaining, "STOCKS_CREDIT_REMAINING", 1, true),
        /**
         * Passes false explicitly, the same as the three-argument default, so this row stays
         * visible and shows the not-available text when its metric is unavailable.
         */
        STOCKS_CREDIT_BUYING_POWER(AppResources.string.my_account_stocks_credit_buying_power, "STOCKS_CREDIT_BUYING_POWER", 1, false),
        STOCKS_BLOCKED_CASH_AMOUNT(AppResources.string.my_account_stocks_blocked_cash_amount, "KEY_STOCKS_BLOCKED_CASH_AMOUNT", 1, false),
        STOCKS_DAY_BUYING_POWER(AppResources.string.my_account_stocks_day_buying_power, "STOCKS_USED_BALANCE", 1),
        STOCKS_SHORT_SELL_LIMIT(AppResources.string.my_account_stocks_short_sell_limit, "STOCKS_SHORT_SELL_LIMIT", 1, true),
        STOCKS_SHORT_SELL_LIMIT_STOCK_TRANSFER(AppResources.string.my_account_stocks_short_sell_limit_stock_transfer, "STOCKS_SHORT_SELL_TRANSFER", 1, true),
        STOCKS_CAPITAL_INCREASE(AppResources.string.my_account_stocks_capital_increase, "STOCKS_CAPITAL_INCREASE", 1, true),
        STOCKS_DEBT_TO_EQUITY_RATIO(AppResources.string.my_account_stocks_debt_to_equity_ratio, "STOCKS_DEPTH_TO_EQUITY_RATIO", 2),
        STOCKS_DEBT_TO_EQUITY_RATIO_T1(AppResources.string.my_account_stocks_debt_to_equity_ratio_t1, "STOCKS_DEPTH_TO_EQUITY_RATIO_T1", 2),
        STOCKS_DEBT_TO_EQUITY_RATIO_T2(AppResources.string.my_account_stocks_debt_to_equity_ratio_t2, "STOCKS_DEPTH_TO_EQUITY_RATIO_T2", 2),
        STOCKS_WARRANTIES(AppResources.string.my_account_stocks_warranties, "STOCKS_WARRANTS", 1, true),
        BALANCE_CNH(AppResources.string.my_account_balance_cnh, "BALANCE_CNH", 3, true),
        BALANCE_RUB(AppResources.string.my_account_balance_rub, "BALANCE_RUB", 3, true),
        BALANCE_JPY(AppResources.string.my_account_balance_jpy, "BALANCE_JPY", 3, true),
        BALANCE_CHF(AppResources.string.my_account_balance_chf, "BALANCE_CHF", 3, true),
        BALANCE_AUD(AppResources.string.my_account_balance_aud, "BALANCE_AUD", 3, true),
        BALANCE_CAD(AppResources.string.my_account_balance_cad, "BALANCE_CAD", 3, true),
        BALANCE_NZD(AppResources.string.my_account_balance_nzd, "BALANCE_NZD", 3, true),
        BALANCE_DKK(AppResources.string.my_account_balance_dkk, "BALANCE_DKK", 3, true),
        BALANCE_NOK(AppResources.string.my_account_balance_nok, "BALANCE_NOK", 3, true),
        BALANCE_SEK(AppResources.string.my_account_balance_sek, "BALANCE_SEK", 3, true),
        BALANCE_HKD(AppResources.string.my_account_balance_hkd, "BALANCE_HKD", 3, true),
        BALANCE_HUF(AppResources.string.my_account_balance_huf, "BALANCE_HUF", 3, true),
        BALANCE_PLN(AppResources.string.my_account_balance_pln, "BALANCE_PLN", 3, true),
        BALANCE_CZK(AppResources.string.my_account_balance_czk, "BALANCE_CZK", 3, true),
        BALANCE_MXN(AppResources.string.my_account_balance_mxn, "BALANCE_MXN", 3, true),
        BALANCE_ZAR(AppResources.string.my_account_balance_zar, "BALANCE_ZAR", 3, true),
        BALANCE_SGD(AppResources.string.my_account_balance_sgd, "BALANCE_SGD", 3, true),

        // Futures rows.

        MY_DERIVATIVES_ACCOUNT(AppResources.string.my_account_my_derivatives_account, null),
        /**
         * Futures rows all use format type 1 except DERIVATIVES_TOTAL_PORTFOLIO, and none is
         * highlighted, so each stays visible and shows the not-available text when empty.
         */
        CASH_COLLATERAL(AppResources.string.my_account_cash_collateral, "FUTURES_CASH", 1),
        FUTURES_TOTAL_PL(AppResources.string.my_account_futures_total_pl, "FUTURES_TOTAL_PL", 1),
        FUTURES_AVG_TOTAL_PL(AppResources.string.my_account_futures_avg_total_pl, "FUTURES_AVG_TOTAL_PL", 1),
        FUTURES_RISK_LEVEL(AppResources.string.my_account_futures_risk_level, "KEY_FUTURES_RISK_LEVEL", 1),
        FUTURES_OTHER_COLLATERAL(AppResources.string.my_account_futures_other_collateral, "FUTURES_OTHER_COLLATERAL", 1),
        FUTURES_TOTAL_COLLATERAL(AppResources.string.my_account_futures_total_collateral, "FUTURES_TOTAL_COLLATERAL", 1),

        FUTURES_INITIAL_REQUIREMENTS(AppResources.string.my_account_futures_initial_requirements, "KEY_FUTURES_INITIAL_REQUIREMENTS", 1),
        FUTURES_MAINTENANCE_REQUIREMENTS(AppResources.string.my_account_futures_maintenance_requirements, "KEY_FUTURES_MAINTENANCE_REQUIREMENTS", 1),
        FUTURES_AVAILABLE_COLLATERAL(AppResources.string.my_account_futures_available_collateral, "FUTURES_AVAILABLE_COLLATERAL", 1),
        FUTURES_USABLE_COLLATERAL(AppResources.string.my_account_futures_usable_collateral, "KEY_FUTURES_USABLE_COLLATERAL", 1),
        FUTURES_REQUIRED_COLLATERAL(AppResources.string.my_account_futures_required_collateral, "KEY_FUTURES_REQUIRED_COLLATERAL", 1),
        FUTURES_INTRADAY_PREMIUM_DEBT(AppResources.string.my_account_futures_intraday_premium_debt, "FUTURES_INTRADAY_PREMIUM_DEBT", 1),
        FUTURES_INTRADAY_PREMIUM_AVAILABLE(AppResources.string.my_account_futures_intraday_premium_available, "FUTURES_INTRADAY_PREMIUM_AVAILABLE", 1),
        FUTURES_INTRADAY_PREMIUM_NET(AppResources.string.my_account_futures_intraday_premium_net, "FUTURES_INTRADAY_PREMIUM_NET", 1),
        FUTURES_WITHDRAWABLE_COLLATAREL(AppResources.string.my_account_futures_withdrawable_collateral, "KEY_FUTURES_WITHDRAWABLE_COLLATERAL", 1),
        FUTURES_INITIAL_COLLATERAL(AppResources.string.my_account_futures_initial_collateral, "FUTURES_INITIAL_COLLATERAL", 1),

        USED_MARGIN(AppResources.string.my_account_used_margin, "FUTURES_USED_MARGIN", 1),
        DERIVATIVES_TRADE_VOLUME(AppResources.string.my_account_derivatives_trade_volume, "FUTURES_DAY_TRADE_VOLUME", 1),
        DERIVATIVES_LIVE_PL(AppResources.string.my_account_derivatives_live_pl, "FUTURES_FPL", 1),
        DERIVATIVES_TOTAL_PORTFOLIO(AppResources.string.my_account_derivatives_total_portfolio, "FUTURES_PORTFOLIO_PERCENT", 2),
        BUYING_POWER(AppResources.string.my_account_buying_power, "FUTURES_BUYING_POWER", 1),
        ACCOUNT_BALANCE(AppResources.string.my_account_account_balance, "FUTURES_CURRENT_ACCOUNT_BALANCE", 1);

        private final int titleRes;
        private final String key;
        private final int formatType;
        private final boolean highlighted;

        AccountRowType(int titleKey, String key) {
            this(titleKey, key, 0, false);
        }

        AccountRowType(int titleKey, String key, int formatType) {
            this(titleKey, key, formatType, false);
        }

        AccountRowType(int titleKey, String key, int formatType, boolean highlighted) {
            this.titleRes = titleKey;
            this.key = key;
            this.formatType = formatType;
            this.highlighted = highlighted;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public int getFormatType() {
            return formatType;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public String getKey() {
            return key;
        }
    }
}
