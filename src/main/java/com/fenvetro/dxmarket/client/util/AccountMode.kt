package com.fenvetro.dxmarket.client.util

import android.content.Context
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * True when the app is set to the real (live) server rather than the demo one.
 */
fun isRealAccountMode(context: Context): Boolean =
    "live" == (context.applicationContext as DXMarketApplication).preferences.lastServerAddress().get()
