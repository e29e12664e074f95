/*
 * Returns the same per-type field lists as PortfolioItemsSource, but only as PortfolioField keys,
 * with no account lookup. Each list is written out separately, so a change to one type's fields
 * must be made here and in PortfolioItemsSource to keep keys and metrics aligned.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter

class PortfolioKeysSource : InstrumentTypeVisitorAdapter<List<PortfolioField>>() {

    override fun onStock(): List<PortfolioField> {
        return listOf(
            PortfolioField.TOTAL_CASH,
            PortfolioField.LIVE_PL,
            PortfolioField.PORTFOLIO_PERCENT,
            PortfolioField.POSITION_COST
        )
    }

    override fun onStocksGroup() = listOf(
        PortfolioField.TOTAL_CASH,
        PortfolioField.LIVE_PL,
        PortfolioField.PORTFOLIO_PERCENT,
        PortfolioField.POSITION_COST
    )

    override fun onDerivativesGroup() = listOf(
        PortfolioField.CASH_COLLATERAL,
        PortfolioField.LIVE_PL,
        PortfolioField.PORTFOLIO_PERCENT,
        PortfolioField.BUYING_POWER
    )

    override fun onEtf() = listOf(
        PortfolioField.TOTAL_CASH,
        PortfolioField.LIVE_PL,
        PortfolioField.PORTFOLIO_PERCENT,
        PortfolioField.POSITION_COST
    )

    override fun onOptions() = listOf(
        PortfolioField.CASH_COLLATERAL,
        PortfolioField.LIVE_PL,
        PortfolioField.PORTFOLIO_PERCENT,
        PortfolioField.BUYING_POWER
    )

    override fun onWarrant() = listOf(
        PortfolioField.CASH_COLLATERAL,
        PortfolioField.LIVE_PL,
        PortfolioField.PORTFOLIO_PERCENT,
        PortfolioField.BUYING_POWER
    )

    override fun onFutures() = listOf(
        PortfolioField.CASH_COLLATERAL,
        PortfolioField.LIVE_PL,
        PortfolioField.PORTFOLIO_PERCENT,
        PortfolioField.BUYING_POWER
    )

    /**
     * Reuses onStocksGroup, so mutual funds follow any change to the stocks group list.
     */
    override fun onMutualFund() = onStocksGroup()

    /**
     * Unrecognised types get no fields, the same as onOther in PortfolioItemsSource.
     */
    override fun onOther(): List<PortfolioField> = emptyList()

}
