/*
 * An Android messaging service that passes each Firebase callback to a BasePushHandler taken from
 * the application's vendorFactory in onCreate. Messages and refreshed tokens go through unchanged,
 * with the service as the Context.
 */
package com.fenvetro.dxmarket.client.push.firebase

import android.util.Log
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.BasePushHandler

open class FirebasePushService : FirebaseMessagingService() {
   /**
    * Must be assigned in onCreate before onMessageReceived or onNewToken read it, or access throws
    * UninitializedPropertyAccessException.
    */
   protected lateinit var model: BasePushHandler

   /**
    * Uses the runtime class, so a subclass logs its own name.
    */
   private val serviceName: String
      get() = this::class.simpleName!!

   private val app: DXMarketApplication
      get() = application as DXMarketApplication

   override fun onCreate() {
      super.onCreate()
      model = app.vendorFactory.createPushHandler()
      Log.d(model.tag, "onCreate: " + serviceName)
   }

   override fun onMessageReceived(remoteMessage: RemoteMessage) {
      model.onMessageReceived(this, remoteMessage.data)
   }

   override fun onNewToken(token: String) {
      Log.d(model.tag, "Refreshed token: " + token)
      model.onTokenReceived(this, token)
   }
}
