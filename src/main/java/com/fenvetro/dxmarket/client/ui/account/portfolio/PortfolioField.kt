/*
 * Portfolio screen fields typed as Key, so each constant can be used wherever the key-value
 * package expects a Key.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key

/**
 * Fields appearing in Portfolio screen.
 */
enum class PortfolioField : Key {
    TOTAL_CASH, LIVE_PL, PORTFOLIO_PERCENT, PORTFOLIO_TOTAL_T2, POSITION_COST, POSITION_COST_T2, CASH_COLLATERAL,
    BUYING_POWER, CASH, CASH_T2, USED_MARGIN, EQUITY, TOTAL_ACCOUNT_SIZE, TOTAL_COLLATERAL, PORTFOLIO_AVG_TOTAL_PL
}
