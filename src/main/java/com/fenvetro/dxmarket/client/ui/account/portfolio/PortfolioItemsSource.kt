/*
 * Maps an instrument type to the four portfolio metrics shown for it, each read from the given
 * account by a fixed name. Stock, stocks group, ETF and mutual fund get the stock set. Derivatives
 * group, options, warrant and futures get the futures set. onOther gets an empty list. Each call
 * builds a new list and repeats every findByName lookup, so the values reflect the account at call
 * time.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter
import unnamed.AccountLookup
import unnamed.AppResources

class PortfolioItemsSource(private val account: AccountLookup) :
    InstrumentTypeVisitorAdapter<List<PortfolioMetric>>() {

    override fun onStock() = stockItems()

    override fun onStocksGroup() = stockItems()

    override fun onDerivativesGroup() = futuresItems()

    override fun onEtf() = stockItems()

    override fun onOptions() = futuresItems()

    override fun onWarrant() = futuresItems()

    override fun onFutures() = futuresItems()

    /**
     * Goes through onStocksGroup, so mutual funds get the same stock metrics. Changing
     * onStocksGroup changes them too.
     */
    override fun onMutualFund() = onStocksGroup()

    override fun onOther(): List<PortfolioMetric> = emptyList()

    /**
     * Field order here is TOTAL_CASH, LIVE_PL, PORTFOLIO_PERCENT, POSITION_COST, the same order
     * PortfolioKeysSource returns for these types.
     */
    private fun stockItems() = listOf(
        PortfolioMetric(
            PortfolioField.TOTAL_CASH,
            AppResources.Strings.totalCash,
            AppResources.Strings.amountFormat,
            account.findByName("STOCKS_CASH_TO")
        ),
        PortfolioMetric(
            PortfolioField.LIVE_PL,
            AppResources.Strings.livePl,
            AppResources.Strings.amountFormat,
            account.findByName("STOCKS_FPL")
        ),
        PortfolioMetric(
            PortfolioField.PORTFOLIO_PERCENT,
            AppResources.Strings.portfolioPercent,
            AppResources.Strings.percentFormat,
            account.findByName("STOCKS_PORTFOLIO_PERCENT")
        ),
        PortfolioMetric(
            PortfolioField.POSITION_COST,
            AppResources.Strings.positionCost,
            AppResources.Strings.amountFormat,
            account.findByName("STOCKS_POSITIONS_COST")
        )
    )

    /**
     * Field order here is CASH_COLLATERAL, LIVE_PL, PORTFOLIO_PERCENT, BUYING_POWER, matching
     * PortfolioKeysSource for derivative types. Only the percent entry uses percentFormat; the
     * others use amountFormat.
     */
    private fun futuresItems() = listOf(
        PortfolioMetric(
            PortfolioField.CASH_COLLATERAL,
            AppResources.Strings.cashCollateral,
            AppResources.Strings.amountFormat,
            account.findByName("FUTURES_CASH")
        ),
        PortfolioMetric(
            PortfolioField.LIVE_PL,
            AppResources.Strings.livePl,
            AppResources.Strings.amountFormat,
            account.findByName("FUTURES_FPL")
        ),
        PortfolioMetric(
            PortfolioField.PORTFOLIO_PERCENT,
            AppResources.Strings.portfolioPercent,
            AppResources.Strings.percentFormat,
            account.findByName("FUTURES_PORTFOLIO_PERCENT")
        ),
        PortfolioMetric(
            PortfolioField.BUYING_POWER,
            AppResources.Strings.buyingPower,
            AppResources.Strings.amountFormat,
            account.findByName("KEY_FUTURES_RISK_LEVEL")
        )
    )
}
