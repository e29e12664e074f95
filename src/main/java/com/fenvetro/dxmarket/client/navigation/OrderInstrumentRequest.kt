/*
 * Carries an optional order filter and instrument type, both null by default. newOrder defaults to
 * true and stays private.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter

class OrderInstrumentRequest(val order: OrderStatusFilter? = null, val instrument: InstrumentType? = null, private val newOrder: Boolean = true) : NavigationAction()
