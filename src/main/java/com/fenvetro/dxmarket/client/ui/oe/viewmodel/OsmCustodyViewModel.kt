/*
 * Points the inherited custody view model at the order editor's tradable instrument, which it
 * reads from the instrument repository. It also passes the shared bottom tabs model straight to
 * the parent.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.custody.InstrumentCustodyViewModel
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import unnamed.Instrument2

internal class OsmCustodyViewModel(
    app: DXMarketApplication, bottomTabModel: OsmOrderEditorBottomTabsViewModel
) : InstrumentCustodyViewModel(app, bottomTabModel) {
    override fun currentInstrument(): Instrument2 {
        return app.dataComponent.get(InstrumentRepository::class.java).tradableInstrument
    }

    /**
     * Each tradable instrument selection is forwarded to onInstrumentChanged, so custody follows
     * the instrument that is chosen later.
     */
    override val instrumentListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            onInstrumentChanged(newInstrument)
        }
    }
}
