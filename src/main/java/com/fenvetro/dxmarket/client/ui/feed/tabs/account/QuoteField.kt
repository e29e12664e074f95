/*
 * Quote rows of the account metrics layout; each constant is both a row key and its title string.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.account

import unnamed.R

enum class QuoteField(override val titleId: Int) : OsmanAccountMetricsViewHolder.TitleProvider {
    BUY(R.string.buy_currency_name),
    SELL(R.string.sell_currency_name),
    LAST(R.string.last_price),
    PERCENT(R.string.percent_change),
}
