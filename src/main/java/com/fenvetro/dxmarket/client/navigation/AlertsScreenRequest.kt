package com.fenvetro.dxmarket.client.navigation

import unnamed.AlertStatus

/**
 * status is nullable despite its ACTIVE default; the title is null and the toolbar hidden by
 * default.
 */
class AlertsScreenRequest(val status: AlertStatus? = AlertStatus.ACTIVE, val title: String? = null, val showToolbar: Boolean = false) : NavigationAction()
