package com.fenvetro.dxmarket.client.ui.account.portfolio

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import unnamed.AccountLookup

/**
 * Contains lists of fields appearing in portfolio screen.
 */
internal interface PortfolioFieldsSource {
    /**
     * Returns complete set of portfolio fields.
     */
    fun getFields(): InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<List<PortfolioField>>

    /**
     * Returns portfolio data for specified account lookup.
     */
    fun getFieldsFor(accountLookup: AccountLookup): InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<List<PortfolioMetric>>
}
