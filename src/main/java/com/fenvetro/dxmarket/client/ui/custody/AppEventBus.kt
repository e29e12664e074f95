package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.Dispatcher
import unnamed.EventBus

/** One bus for the process, as there is one application: screens register while in the foreground. */
private val appEventBus = EventBus()

val DXMarketApplication.eventBus: Dispatcher
    get() = appEventBus
