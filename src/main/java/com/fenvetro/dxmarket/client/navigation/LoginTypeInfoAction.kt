package com.fenvetro.dxmarket.client.navigation

/**
 * Shows the information about a login type; isActive tells whether that login type is the one
 * selected.
 */
class LoginTypeInfoAction(val isActive: Boolean) : NavigationAction()
