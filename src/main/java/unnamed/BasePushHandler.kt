package unnamed

import android.app.Activity
import android.content.Context
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.push.PushNotifier
import com.fenvetro.dxmarket.client.util.AppLogger
import com.fenvetro.dxmarket.client.util.ServiceHandler
import com.fenvetro.dxmarket.client.util.extensions.mapToString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Subclasses supply the application, log tag and logger; coroutines launched in this
 * scope share one SupervisorJob, so one failing child does not cancel the others.
 */
abstract class BasePushHandler : CoroutineScope {
    open val scopeContext = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    abstract val app: DXMarketApplication

    abstract val tag: String

    abstract val logger: AppLogger

    protected fun showPushMessage(
        context: Context,
        data: Map<String, String>,
        displayer: PushNotifier,
        app: DXMarketApplication,
        targetActivityClass: Class<out Activity>,
        logger: AppLogger
    ) {
        logger.debug("doHandleMessage - data : ${data.mapToString()}")

        val defaultValue = data["message"]

        val message = PushDeepLinkHelper.localizeMessage(
            app,
            logger,
            data,
            defaultValue
        )

        // "screen" wins over "category" when both keys are present; either one selects the deep
        // link target.
        val screen = data["screen"] ?: data["category"]

        logger.debug("defaultValue : $defaultValue")
        logger.debug("message : $message")
        logger.debug("screen : $screen")

        // Whitespace is stripped before the emptiness check, so a message made only of spaces or
        // newlines is dropped without showing a notification.
        if (message == null || TextUtils.isEmpty(message.replace(Regex("\\s+"), ""))) {
            logger.warn("Message is empty or null")
            return
        }

        // With a screen the intent carries only the keys picked for that screen; an unknown screen
        // yields an empty extras map, not the raw payload.
        screen?.let {
            displayer.show(context, message, PushDeepLinkHelper.createIntent(app, targetActivityClass, PushDeepLinkHelper.getDataForScreen(it, data)))
            return
        }
        logger.warn("Message category was null, so message will be displayed as is")
        displayer.show(context, message, PushDeepLinkHelper.createIntent(app, targetActivityClass))
    }

    /**
     * Called by the ServiceHandler when it is done, so the handler stops its own looper once the
     * token is sent.
     */
    private fun quitSettingsHandler(settingsHandler: Ref.ObjectRef<ServiceHandler>) {
        settingsHandler.element?.quit()
    }

    /**
     * Sends the registration token to the server as a user setting, using a handler on a
     * background thread that quits once it is done.
     */
    protected fun sendRegistrationToken(token: String) {
        val thread = HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()

        // A Ref holder lets the completion lambda reach the handler before the handler itself has
        // been assigned.
        val settingsHandler = Ref.ObjectRef<ServiceHandler>()

        settingsHandler.element =
            ServiceHandler(thread.looper, app) { quitSettingsHandler(settingsHandler) }

        try {
            logger.debug("Sending token to server")
            logger.info("Registration Token received")

            val userSetting = UserSetting().apply {
                setValue(token)
            }

            settingsHandler.element?.sendMessage(userSetting)
        } catch (e: Exception) {
            app.analytics.target.sendAction(EventTypes.PUSH_TOKEN_REFRESH_FAILED)
            logger.error("Failed to complete token refresh$e")
        }
    }

    /**
     * Called when message is received.
     *
     * @param data contains the data field of the message payload.
     * */
    abstract fun onMessageReceived(context: Context, data: Map<String, String>)

    /**
     * Called when token received.
     * */
    abstract fun onTokenReceived(context: Context, token: String?)

    /**
     * Initializes push handling.
     * */
    abstract fun initialize(context: Context)

    /**
     * Stops push handling: coroutines launched in this scope are cancelled, the scope stays usable.
     * */
    open fun stop() {
        scopeContext.cancelChildren()
    }
}
