@file:JvmName("ServiceLauncher")

package com.fenvetro.dxmarket.client.util

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat

/*
 * Utilities that provide possibility to startService safely, dealing with IllegalState exceptions.
 */

private const val FOREGROUND_EXPECTED = "com.fenvetro.dxmarket.client.util.ForegroundServiceUtils.FOREGROUND_EXPECTED"

/**
 * Check, if this intent should be launched with startForegroundService method.
 *
 * @return true, if service should be launched with foreground launch method, else false
 */
fun Intent.isForegroundExpected(): Boolean {
    // An intent without this extra reads as false.
    return getBooleanExtra(FOREGROUND_EXPECTED, false)
}

fun Intent.setForegroundExpected(isExpected: Boolean) {
    putExtra(FOREGROUND_EXPECTED, isExpected)
}

private fun Intent.startServiceInternal(context: Context, isForeground: Boolean) {
    // The flag is written onto the intent before starting, so the started service can see which
    // launch method was used.
    setForegroundExpected(isForeground)

    if (isForeground) {
        ContextCompat.startForegroundService(context, this)
    } else {
        context.startService(this)
    }
}

/**
 * Starts service safely
 *
 * @param intent next service intent
 * @param isForeground Should we start service with foreground launch method
 */
fun Context.startServiceSafely(intent: Intent, isForeground: Boolean) {
    // Foreground starts are not guarded. Only background starts catch IllegalStateException, which
    // is logged and dropped.
    if (isForeground) {
        intent.startServiceInternal(this, isForeground = true)
    } else {
        try {
            intent.startServiceInternal(this, isForeground = false)
        } catch (e: IllegalStateException) {
            Log.d("ForegroundServiceUtils", "Unable to start background service")
        }
    }
}
