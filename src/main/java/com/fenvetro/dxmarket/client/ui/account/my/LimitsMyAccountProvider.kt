/*
 * Lays out the account screen by reshaping MyAccountProvider's sections. The limit rows leave the
 * cash list and get their own getLimitItems section, the summary becomes the full cash list, and
 * the cash list keeps only a USD balance. It also names five portfolio row types through
 * getPortfolioKeys, which the base leaves empty. Every getter builds a fresh list of label and
 * hint rows from GedikMyAccountViewHolder. The derivatives list matches the parent's, and the null
 * footer is inherited.
 */
package com.fenvetro.dxmarket.client.ui.account.my

import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem

class LimitsMyAccountProvider : MyAccountProvider() {

    /**
     * Returns five T0 row types, all taken from getCashAccountItems and kept in the same relative
     * order as there; their T1 and T2 variants are left out.
     */
    override fun getPortfolioKeys(): List<GedikMyAccountViewHolder.AccountRowType> {
        return listOf(
            GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO,
            GedikMyAccountViewHolder.AccountRowType.CASH,
            GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT,
            GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T0,
            GedikMyAccountViewHolder.AccountRowType.POSITION_COST,
        )
    }

    /**
     * Delegates through the overridable getCashAccountItems, so the summary and cash sections hold
     * the same 17 items (one label plus 16 hints). A subclass that overrides the cash list
     * therefore changes the summary as well. The parent's summary-only rows STOCKS_LIVE_PL and
     * STOCKS_TRADE_VOLUME are not shown anywhere by this provider.
     */
    override fun getSummaryItems(): List<KeyValueItem> {
        return getCashAccountItems()
    }

    /**
     * Builds the limits section: a MY_LIMIT_INFO label and eight hint rows. These are the five
     * limit rows and the three debt-to-equity rows that the parent's cash list carries inline. The
     * interface default for this method returns an empty list.
     */
    override fun getLimitItems(): List<KeyValueItem> {
        return listOf(
            GedikMyAccountViewHolder.createLabelRow(GedikMyAccountViewHolder.AccountRowType.MY_LIMIT_INFO),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_CASH_TRADING_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TRANSACTION_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_CREDIT_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_CREDIT_USED),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_SHORT_SELL_LIMIT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_DEBT_TO_EQUITY_RATIO),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_DEBT_TO_EQUITY_RATIO_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_DEBT_TO_EQUITY_RATIO_T2),
        )
    }

    /**
     * Builds a cash section of 17 items. The portfolio triple comes first, then the cash, credit
     * debt, total and position cost triples (T0, T1, T2 each). BALANCE_USD is the only currency
     * balance, where the parent lists twenty.
     */
    override fun getCashAccountItems(): List<KeyValueItem> {
        return listOf(
            GedikMyAccountViewHolder.createLabelRow(GedikMyAccountViewHolder.AccountRowType.MY_CASH_ACCOUNT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_PORTFOLIO_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.CASH_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCK_CREDIT_DEBT_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T0),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.STOCKS_TOTAL_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST_T1),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.POSITION_COST_T2),
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.BALANCE_USD),
        )
    }

    /**
     * Holds the same label and 13 hint rows, in the same order, as
     * MyAccountProvider.getDerivativesItems. Because the list is copied rather than inherited, an
     * edit to either list must be made in both to keep them equal.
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
            GedikMyAccountViewHolder.createHintRow(GedikMyAccountViewHolder.AccountRowType.FUTURES_INTRADAY_PREMIUM_NET),
        )
    }

}
