/*
 * Event reporting that an instrument was added to a named watchlist.
 */
package com.fenvetro.dxmarket.client.ui.analysis

data class AddedInstrumentInfoSuccess(val instrument: String, val watchlistName: String) : AnalysisEvent()
