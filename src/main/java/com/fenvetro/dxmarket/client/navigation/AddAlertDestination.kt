package com.fenvetro.dxmarket.client.navigation

/**
 * Opens the alert editor for a new alert on [symbol]; an empty symbol lets the user pick one.
 */
class AddAlertDestination(val symbol: String) : NavigationAction()
