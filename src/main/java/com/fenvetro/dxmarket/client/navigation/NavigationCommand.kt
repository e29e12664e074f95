/*
 * Sealed root of navigation commands, which lets a when over its subclasses be exhaustive.
 */
package com.fenvetro.dxmarket.client.navigation

sealed class NavigationCommand
