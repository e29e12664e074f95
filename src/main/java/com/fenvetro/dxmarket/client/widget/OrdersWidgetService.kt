/*
 * Serves each widget list request with a factory built from the application context and the
 * request intent.
 */
package com.fenvetro.dxmarket.client.widget

import android.content.Intent
import android.widget.RemoteViewsService

class OrdersWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): OrdersRemoteViewsFactory = OrdersRemoteViewsFactory(applicationContext, intent)
}
