/*
 * Forwards tracker calls to App Center. Beginning enables analytics. Sending sets the user id and
 * the log level. Named events are reported with their parameters turned into strings.
 */
package com.fenvetro.dxmarket.client.analytics

import android.content.Context
import android.util.Log
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.utils.AppCenterLog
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
        // QA flavours get log level VERBOSE, all others NONE.
        val logLevel = if (buildConfigProvider.flavour.isQa) Log.VERBOSE else AppCenterLog.NONE
        AppCenter.setLogLevel(logLevel)
    }

    /**
     * Each key and value is converted with toString. A null table sends the event with an empty
     * map.
     */
    override fun onParamsEvent(eventName: String?, params: Hashtable<*, *>?) {
        val map = mutableMapOf<String, String>()
        params?.let {
            for ((key, value) in params) {
                map[key.toString()] = value.toString()
            }
        }
        Analytics.trackEvent(eventName, map)
    }
}
