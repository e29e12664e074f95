package com.fenvetro.dxmarket.client.util

import android.content.Context
import com.fenvetro.dxmarket.client.DXMarketApplication

/** True while the app is switched to the "live" server address (see ServerSelector.selectServerMode). */
fun isRealAccountMode(context: Context): Boolean =
    (context.applicationContext as DXMarketApplication).getDataHolderFactory().lastServerAddress().get() == "live"
