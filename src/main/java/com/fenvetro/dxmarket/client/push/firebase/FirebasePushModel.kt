/*
 * Connects Firebase Cloud Messaging to the app's push handling. initialize fetches the current
 * token and passes it to onTokenReceived if push is enabled. onTokenReceived filters the token and
 * forwards it through sendRegistrationToken, and onMessageReceived passes incoming data to
 * showPushMessage with the notifier, target activity and logger. Both paths check
 * app.isSessionActive(), so whether a token is sent or a message is shown depends on the session
 * state at the time of the call.
 */
package com.fenvetro.dxmarket.client.push.firebase

import android.app.Activity
import android.content.Context
import android.os.Build
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.push.PushNotifier
import com.fenvetro.dxmarket.client.util.AppLogger
import com.google.firebase.messaging.FirebaseMessaging
import unnamed.BasePushHandler

open class FirebasePushModel(
   override val app: DXMarketApplication,
   private val displayer: PushNotifier,
   private val targetActivityClass: Class<out Activity>
) : BasePushHandler() {
   override val tag: String = "FCMS"
   /**
    * Built with the same tag, so this handler's log lines carry "FCMS".
    */
   override val logger: AppLogger = AppLogger(app, tag)

   override fun initialize(context: Context) {
      // The token arrives asynchronously and only the success path is handled, so a failed fetch
      // sends nothing from here.
      FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
         if (newToken != null && app.getAppComponentHolder().isPushEnabled()) {
            logger.info("Sending token from onStart")
            logger.debug("Token= " + newToken)
            onTokenReceived(context, newToken)
         }
      }
   }

   override fun onTokenReceived(context: Context, newToken: String?) {
      // Null, empty and whitespace-only tokens are dropped; for example, "  " is ignored.
      if (newToken != null && !newToken.isBlank()) {
         // On Android O and later the token is sent only while the app is in the foreground
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later with no active session, this call discards the token instead of
            // keeping it for later.
            if (app.isSessionActive()) {
               sendRegistrationToken(newToken)
            }
         } else {
            sendRegistrationToken(newToken)
         }
      }
   }

   override fun onMessageReceived(context: Context, data: Map<String, String>) {
      // Push messages are shown only while the app is in the background
      if (app.isSessionActive()) {
         logger.info("AppForeground=" + app.isSessionActive() + " => ignoring")
         return
      }
      logger.info("Message " + data)
      showPushMessage(context, data, displayer, app, targetActivityClass, logger)
   }
}
