package com.fenvetro.dxmarket.client.navigation

/**
 * Opens the account-opening page, in the app or in the browser as [target] says.
 */
class OpenPageAction(val target: PageTarget) : NavigationAction()
