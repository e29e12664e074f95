package com.fenvetro.dxmarket.client.ui.account.table;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager;

/**
 * General impl for all tables.
 * Reports table interaction states to the application.
 */
class MarketTableListener implements HeavyUIManager {
	@Override
	public void onHeavyWorkEnded(boolean rows) {
		// Row work clears state 2048, horizontal work clears 4096. onHeavyWorkStarted sets the
		// same two values, so the two callbacks work as a pair.
		DXMarketApplication.unlockUi(
				rows ? 2048L : 4096L);
	}

	@Override
	public void onHeavyWorkStarted(boolean rows) {
		DXMarketApplication.lockUi(
				rows ? 2048L : 4096L);
	}
}
