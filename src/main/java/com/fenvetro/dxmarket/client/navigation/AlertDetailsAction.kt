package com.fenvetro.dxmarket.client.navigation

import unnamed.AlertStatus

/**
 * Opens the details of a triggered or otherwise changed alert: its status, its formatted
 * conditions (null when it has none) and whether its instrument can be traded from there.
 */
class AlertDetailsAction(
    val status: AlertStatus,
    val conditions: String?,
    val hasTradeableInstrument: Boolean
) : NavigationAction()
