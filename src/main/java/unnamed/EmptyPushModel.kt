package unnamed

import android.content.Context
import android.util.Log
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.AppLogger

/**
 * Push handler that only logs: tokens and messages are written to the log and go nowhere else.
 */
class EmptyPushModel(
    override val app: DXMarketApplication
) : BasePushHandler() {

    override val tag = "EmptyPushServiceModel"

    /**
     * This runs during construction, so tag must be declared above it; otherwise it would be null
     * here.
     */
    override val logger: AppLogger = AppLogger(app, tag)

    override fun initialize(context: Context) {
        Log.d(tag, "onStart")
    }

    override fun onTokenReceived(context: Context, token: String?) {
        Log.d(tag, "sendTokenToServer $token")
    }

    override fun onMessageReceived(context: Context, data: Map<String, String>) {
        Log.d(tag, "handleMessage $data")
    }
}
