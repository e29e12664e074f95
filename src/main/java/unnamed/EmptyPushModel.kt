package unnamed

import android.content.Context
import android.util.Log
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.AppLogger

/**
 * Push handler that only logs: tokens and messages are written to the log and go nowhere else.
 */
class EmptyPushModel(
    private val app: DXMarketApplication
) : BasePushHandler() {

    private val tag = "EmptyPushServiceModel"

    override fun getApplication(): DXMarketApplication = app

    override fun getNotificationChannel(): String = tag

    /**
     * This runs during construction, so tag must be declared above it; otherwise
     * getNotificationChannel would return null here.
     */
    override val logger: AppLogger = AppLogger(getApplication(), getNotificationChannel())

    override fun initialize(context: Context) {
        Log.d(getNotificationChannel(), "onStart")
    }

    override fun onTokenReceived(context: Context, token: String?) {
        Log.d(getNotificationChannel(), "sendTokenToServer $token")
    }

    override fun onMessageReceived(context: Context, data: Map<String, String>) {
        Log.d(getNotificationChannel(), "handleMessage $data")
    }
}
