/*
 * Request to show a message resource; closing the activity is off by default.
 */
package com.fenvetro.dxmarket.client.navigation

class ShowMessageAction(val message: Int, val shouldCloseActivity: Boolean = false) : NavigationAction()
