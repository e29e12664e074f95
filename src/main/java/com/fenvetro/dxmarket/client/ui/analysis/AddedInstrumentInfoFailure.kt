package com.fenvetro.dxmarket.client.ui.analysis

/**
 * The instrument could not be added to the watchlist.
 */
data class AddedInstrumentInfoFailure(val instrument: String) : AnalysisEvent()
