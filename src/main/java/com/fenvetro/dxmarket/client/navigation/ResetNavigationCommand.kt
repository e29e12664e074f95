/*
 * Singleton navigation command with no data, so its type alone is the message.
 */
package com.fenvetro.dxmarket.client.navigation

object ResetNavigationCommand : NavigationCommand()
