/*
 * Exposes the app's connection state to screens as LiveData: statusData maps each change of the
 * component holder's connectionState to a new ConnectionStatus, while state and isOffline read the
 * model holder directly.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The session's connection for screens: its state (1 disconnected, 2 connected, as the session's
 * state holder keeps it) and each change as a [ConnectionStatus] with the address the transport
 * reported. One per application, so observers can be removed from the same [statusData].
 */
class ConnectionManager(private val app: DXMarketApplication) {

    /**
     * Each emitted ConnectionStatus takes state and the net client's value as they are when the
     * change arrives.
     */
    val statusData: LiveData<ConnectionStatus> =
        Transformations.map(app.getAppComponentHolder().connectionState) { ConnectionStatus(state, app.getNetClient().value) }

    /**
     * Read on every access, never cached; e.g. 0 or 1 makes isOffline true, and only 2 makes it
     * false.
     */
    val state: Int
        get() = app.getAppComponentHolder().modelHolder.low

    /** Without a connected session, screens refuse edits the server would have to take. */
    val isOffline: Boolean
        get() = state != 2
}
