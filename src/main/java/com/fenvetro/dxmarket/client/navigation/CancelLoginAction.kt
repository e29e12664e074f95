package com.fenvetro.dxmarket.client.navigation

/**
 * Leaves the login screen without signing in.
 */
class CancelLoginAction : NavigationAction()
