/*
 * Looks up the platform advertising id off the calling thread, then posts the result to the given
 * Handler so the device id preference is written on that handler's thread.
 */
package unnamed

import android.os.Handler
import android.text.TextUtils
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID

class AdvertisingIdThread internal constructor(
    private val application: DXMarketApplication,
    private val handler: Handler
) : Thread() {

    override fun run() {
        var id: String?
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(application).id
            if (id == null) {
                id = ""
            }
            // A null id becomes empty first, so both null and empty fall back to a random UUID, as
            // any exception does below.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString()
            }
        } catch (e: Exception) {
            id = UUID.randomUUID().toString()
        }

        // A fresh val is captured so the posted lambda sees one fixed value.
        val finalId = id
        handler.post { storeDeviceId(application, finalId) }
    }

    /**
     * Stores Device ID.
     */
    private fun storeDeviceId(application: DXMarketApplication, finalId: String) {
        application.dataHolderFactory.deviceId().set(finalId)
    }

}
