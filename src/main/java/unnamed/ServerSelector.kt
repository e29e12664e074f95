/*
 * Publishes a formatted server summary as live data and reconnects the transport service on
 * request. changeServer disconnects the current service if one exists and starts ServiceRunner
 * with the given key and address. Once that is ready, the summary is recomputed so observers see
 * the new result.
 */
package unnamed

import android.text.Spanned
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.DXMarketApplication

class ServerSelector(private val application: DXMarketApplication) {
    private val serverInfoState = ComputedLiveData {
        ServerSummary.format(application)
    }

    val serverInfo: LiveData<Spanned> get() = serverInfoState

    /**
     * With no arguments, it reconnects using the last stored server key and address.
     */
    fun changeServer(newServer: String = application.getDataHolderFactory().lastServerKey().get(), newServerAddress: String = application.getDataHolderFactory().lastServerAddress().get()) {
        application.transportServiceManager.let { svc ->
            svc?.disconnect()
        }
        ServiceRunner(application.transportServiceManager, newServer, newServerAddress).runWhenReady {
            onServerChanged()
        }
    }

    private fun onServerChanged() {
        serverInfoState.publishValue()
    }

    /** Switches to the "live" server address when isLive is true, otherwise to "demo" */
    fun selectServerMode(isLive: Boolean) {
        val server = application.getDataHolderFactory().lastServerKey().get()
        val address = if (isLive) "live" else "demo"
        changeServer(server, address)
    }
}
