/*
 * Default PortfolioFieldsSource. It returns a new PortfolioItemsSource bound to the given account,
 * or a new PortfolioKeysSource. It is open, so subclasses can replace either one.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter
import unnamed.AccountLookup

open class PortfolioSourceProvider : PortfolioFieldsSource {

    override fun getFieldsFor(account: AccountLookup): InstrumentTypeVisitorAdapter<List<PortfolioMetric>> =
        PortfolioItemsSource(account)

    override fun getFields(): InstrumentTypeVisitorAdapter<List<PortfolioField>> = PortfolioKeysSource()
}
