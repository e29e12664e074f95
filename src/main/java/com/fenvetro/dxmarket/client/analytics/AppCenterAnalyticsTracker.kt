package com.fenvetro.dxmarket.client.analytics

import android.content.Context
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.AppCenter
import unnamed.FlavourInfo
import unnamed.isQa
import java.util.Hashtable

class AppCenterAnalyticsTracker(
    context: Context?,
    private val buildConfigProvider: FlavourInfo
) : ContextTracker(context) {
    override fun onBegin() {
        Analytics.setEnabled(true)
    }

    override fun send(userId: String?) {
        AppCenter.setUserId(userId)
        // QA flavours get log level 2, all others 8.
        val logLevel = if (buildConfigProvider.flavour.isQa) 2 else 8
        AppCenter.setLogLevel(logLevel)
    }

    override fun onParamsEvent(eventName: String?, params: Hashtable<*, *>?) {
        // Null params give an empty map. Keys and values are stringified with toString().
        val map = mutableMapOf<String, String>()
        params?.let {
            for ((key, value) in params) {
                map[key.toString()] = value.toString()
            }
        }
        Analytics.trackEvent(eventName, map)
    }
}
