/*
 * Locks the application UI while heavy work runs and unlocks it when the work ends, using mask
 * 2048 for rows and 4096 otherwise.
 */
package com.fenvetro.dxmarket.client.view.gridview

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.mobile.dx.library.dxtable.HeavyUIManager

class AppHeavyUiManager : HeavyUIManager {
    override fun onHeavyWorkEnded(rows: Boolean) {
        val mask = if (rows) 2048L else 4096L
        DXMarketApplication.unlockUi(mask)
    }

    override fun onHeavyWorkStarted(rows: Boolean) {
        val mask = if (rows) 2048L else 4096L
        DXMarketApplication.lockUi(mask)
    }
}
