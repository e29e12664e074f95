/*
 * Data-free singleton navigation command; every use shares the one instance.
 */
package com.fenvetro.dxmarket.client.navigation

object ClearBackStackCommand : NavigationCommand()
