package com.fenvetro.dxmarket.client.ui.account.table;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;

/**
 * General impl for all tables.
 * Reports table interaction states to the application.
 */
class MarketTableListener implements HeavyUIManager {
	@Override
	public void onHeavyWorkEnded(boolean scrolling) {
		// When scrolling starts, state 2048 is cleared. When it stops, state 4096 is cleared.
		// Pressing sets the same two values, so the two callbacks work as a pair.
		DXMarketApplication.unlockUi(
				scrolling ? 2048L : 4096L);
	}

	@Override
	public void onHeavyWorkStarted(boolean clicking) {
		DXMarketApplication.lockUi(
				clicking ? 2048L : 4096L);
	}
}
