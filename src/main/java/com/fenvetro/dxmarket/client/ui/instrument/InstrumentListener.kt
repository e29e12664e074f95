/*
 * A callback interface whose methods all default to doing nothing, so an implementer overrides
 * only the events it needs.
 */
package com.fenvetro.dxmarket.client.ui.instrument

import unnamed.Instrument2

interface InstrumentListener {
    fun onAnalysisInstrumentSelected(newInstrument: Instrument2) = Unit

    fun onTradableInstrumentSelected(newInstrument: Instrument2) = Unit

    fun onConditionInstrumentSelected(newInstrument: Instrument2) = Unit

}
