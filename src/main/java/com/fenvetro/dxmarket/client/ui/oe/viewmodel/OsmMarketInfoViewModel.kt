/*
 * Builds the order editor's market info view model from a multi-quote details model and the shared
 * bottom tabs model.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoViewModel
import com.fenvetro.dxmarket.client.ui.multiquote.OrderEditorMultiQuoteDetailsViewModel

internal open class OsmMarketInfoViewModel(
    application: DXMarketApplication,
    multiQuoteModel: OrderEditorMultiQuoteDetailsViewModel,
    bottomTabModel: OsmOrderEditorBottomTabsViewModel
) : MarketInfoViewModel(application) {
    init {
        // Tags the multi-quote model with the order editor screen token before handing it to the
        // parent.
        multiQuoteModel.screenToken = "OrderEditor"
        this.multiQuoteModel = multiQuoteModel
        this.bottomTabModel = bottomTabModel
    }
}
