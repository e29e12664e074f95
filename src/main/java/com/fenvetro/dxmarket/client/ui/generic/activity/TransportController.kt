/*
 * Starts the app's transport from the constructor through resumeTransport, which callers can run
 * again later; it reloads the transport config and then starts the transport only when the session
 * is ready, or in a debug build with trading enabled.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity

import android.util.Log
import com.fenvetro.dxmarket.client.DXMarketApplication

class TransportController(private val app: DXMarketApplication) {

    init {
        if (isStopRequested()) {
            Log.i("DXM-TRANSPORT", "Stopping transport")

            app.transportServiceManager.stopTransport()
        } else {
            resumeTransport()
        }
    }

    fun resumeTransport() {
        if (app.isSessionReady || (app.isDebugBuild && app.rootModule.isTradingEnabled)) {
            Log.i("DXM-TRANSPORT", "Resuming transport")

            app.transportServiceManager.reloadConfig()
            app.transportServiceManager.startTransport()
        }
    }

    private fun isStopRequested(): Boolean {
        return false
    }


}
