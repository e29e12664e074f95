package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import com.fenvetro.dxmarket.client.ui.tas.TimeAndSalesViewModel
import unnamed.Instrument2
import unnamed.SelectionPanel
import unnamed.TradeSubscription

/**
 * Time and sales tab that updates when a tradable instrument is selected.
 */
internal class OsmTimeAndSalesViewModel(
    application: DXMarketApplication,
    tabViewModel: OsmOrderEditorBottomTabsViewModel
) : TimeAndSalesViewModel(application) {
    override fun getInstrumentRepositoryListener(): InstrumentListener =
        instrumentRepositoryListener

    private val instrumentRepositoryListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            setInstrument(newInstrument)
        }
    }

    init {
        setBottomTabModel(tabViewModel)
        // Each view model instance gets a new SelectionPanel.
        setTimeAndSalesModel(SelectionPanel())
        liveObject = TradeSubscription.getInstance(app.serviceLocator, "tas_portrait")
    }

    /**
     * The initial instrument comes from the search repository's selection, not
     * InstrumentRepository's tradable instrument. Later changes arrive through the listener.
     */
    override fun getDefaultInstrument(): Instrument2 {
        return app.dataComponent.get(OsmanOrderEditorSearchRepository::class.java).searchModel.selectedInstrument
    }
}
