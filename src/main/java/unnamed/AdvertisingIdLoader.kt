package unnamed

import android.os.Handler
import android.text.TextUtils
import com.fenvetro.dxmarket.client.DXMarketApplication

object AdvertisingIdLoader {

    /**
     * Expected to be run on UI thread: the id is stored through a [Handler] of the calling thread.
     */
    fun ensureAdvertisingId(application: DXMarketApplication) {
        // The lookup is skipped when the device id preference already holds a non-empty value.
        if (!TextUtils.isEmpty(
                application.dataHolderFactory.deviceId()
                    .getOrDefault("")
            )
        ) {
            // An id is already stored
            return
        }
        // Handler() binds to the calling thread's Looper, so that thread must have one. The id is
        // stored on that thread.
        val handler = Handler()
        AdvertisingIdThread(application, handler).start()
    }
}
