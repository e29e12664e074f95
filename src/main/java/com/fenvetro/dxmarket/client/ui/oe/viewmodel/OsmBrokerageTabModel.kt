/*
 * Holds the order editor's brokerage tab view model in the inherited holder, set once at
 * construction.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import unnamed.BrokerageViewModelHolder

internal class OsmBrokerageTabModel(brokerageTabViewModel: OsmBrokerageTabViewModel) :
    BrokerageViewModelHolder() {
    init {
        brokerageViewModel = brokerageTabViewModel
    }
}
