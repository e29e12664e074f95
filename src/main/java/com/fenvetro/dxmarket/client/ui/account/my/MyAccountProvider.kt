/*
 * Supplies the default row layout for the account screen as lists of KeyValueItem built by
 * GedikMyAccountViewHolder. createLabelRow makes each section's heading row, and createHintRow
 * makes one row per AccountRowType. Each getter builds a fresh read-only list on every call, and
 * the list order is the order in which rows reach the caller. The class keeps no state, so its
 * methods can be called in any order. It is open so that variants such as LimitsMyAccountProvider
 * can replace single sections while inheriting the rest, including the null footer.
 */
package com.fenvetro.dxmarket.client.ui.account.my

import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem

/**
 * Implements getSummaryItems, getCashAccountItems, getDerivativesItems and getFooterItem from
 * MyAccountSource. getPortfolioKeys and getLimitItems are not overridden, so this provider returns
 * the interface's empty lists for both and has no separate limit section.
 */
open class MyAccountProvider : MyAccountSource {

    /**
     * The summary reuses the MY_CASH_ACCOUNT label as its heading, followed by four hint rows.
     * STOCKS_LIVE_PL and STOCKS_TRADE_VOLUME appear only here, not in the full cash list. CASH_T2
     * and POSITION_COST are repeated from that list, so their values can show up in both sections.
     */
    override fun getSummaryItems(): List<KeyValueItem> {
        return listOf(
            GedikMyAccountViewHolder.createLabelRow(GedikMyAccountViewHolder.AccountRowType.MY_CASH_ACCOUNT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_LIVE_PL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TRADE_VOLUME),
        )
    }

    /**
     * Builds the full cash section: one label and 43 hint rows, 44 items in all. The rows come in
     * T0, T1, T2 triples per measure (cash, portfolio, credit debt, debt-to-equity), then five
     * single limit rows, two more triples (total, position cost) and twenty per-currency balances.
     * Adding or removing a row here changes every subclass that does not override this method.
     */
    override fun getCashAccountItems(): List<KeyValueItem> {
        // The five limit rows sit between the debt-to-equity and total triples, in a different
        // order from LimitsMyAccountProvider.getLimitItems, which lists STOCKS_CASH_TRADING_LIMIT
        // first.
        return listOf(
            GedikMyAccountViewHolder.createLabelRow(GedikMyAccountViewHolder.AccountRowType.MY_CASH_ACCOUNT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_DEBT_TO_EQUITY_RATIO),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_DEBT_TO_EQUITY_RATIO_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_DEBT_TO_EQUITY_RATIO_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TRANSACTION_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_CASH_TRADING_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_SHORT_SELL_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_CREDIT_USED),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_CREDIT_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T0),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_EUR),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_USD),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_GBP),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_CNH),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_RUB),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_JPY),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_CHF),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_AUD),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_CAD),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_NZD),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_DKK),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_NOK),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_SEK),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_HKD),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_HUF),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_PLN),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_CZK),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_MXN),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_ZAR),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_SGD)
        )
    }

    /**
     * Builds the derivatives section: a label plus 13 hint rows covering the *_PL, collateral,
     * requirement and intraday premium types. LimitsMyAccountProvider repeats this exact list in
     * its own override instead of inheriting it, so an edit here does not reach that subclass.
     */
    override fun getDerivativesItems(): List<KeyValueItem> {
        return listOf(
            GedikMyAccountViewHolder.createLabelRow(GedikMyAccountViewHolder.AccountRowType.MY_DERIVATIVES_ACCOUNT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.DERIVATIVES_LIVE_PL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_TOTAL_PL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_AVG_TOTAL_PL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH_COLLATERAL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_OTHER_COLLATERAL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_TOTAL_COLLATERAL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_INITIAL_REQUIREMENTS),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_AVAILABLE_COLLATERAL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_USABLE_COLLATERAL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_REQUIRED_COLLATERAL),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_INTRADAY_PREMIUM_DEBT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_INTRADAY_PREMIUM_AVAILABLE),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_INTRADAY_PREMIUM_NET)
        )
    }

    /**
     * Returns null, meaning there is no footer row. Callers of MyAccountSource must accept a null
     * footer, and LimitsMyAccountProvider inherits this behaviour.
     */
    override fun getFooterItem(): KeyValueItem? {
        return null
    }
}
