/*
 * Shows analysis news for the order editor's tradable instrument. It starts with the one taken
 * from the instrument repository and moves to each newly selected instrument through
 * applyInstrument.
 */
package com.fenvetro.dxmarket.client.ui.oe.viewmodel

import android.app.Application
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.news.AnalysisNewsViewModel
import unnamed.Instrument2

class OsmNewsViewModel(
    application: Application,
    bottomTabModel: OsmOrderEditorBottomTabsViewModel
) : AnalysisNewsViewModel(application) {
    /**
     * Overrides the inherited listener so that every tradable instrument selection reaches
     * applyInstrument.
     */
    override val instrumentListener = object : InstrumentListener {
        override fun onTradableInstrumentSelected(newInstrument: Instrument2) {
            applyInstrument(newInstrument)
        }
    }

    init {
        this.bottomTabModel = bottomTabModel
    }

    override fun getAnalysisInstrument(): Instrument2 {
        return app.dataComponent.get(InstrumentRepository::class.java).tradableInstrument
    }
}
