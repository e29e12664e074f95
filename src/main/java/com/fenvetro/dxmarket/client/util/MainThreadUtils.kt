/*
 * Checks whether the caller's looper is the cached main Looper. The thrower returns Nothing, so it
 * works as an expression.
 */
package com.fenvetro.dxmarket.client.util

import android.os.Handler
import android.os.Looper

object MainThreadUtils {

    private val mainThread = Looper.getMainLooper()
    private val mainHandler = Handler(mainThread)

    fun isOnMainThread(): Boolean {
        return Looper.myLooper() == mainThread
    }

    fun throwNotInMainThreadException(): Nothing {
        throw IllegalStateException("Not in main thread")
    }
}
