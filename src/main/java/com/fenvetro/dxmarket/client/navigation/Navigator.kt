/*
 * Two calls: navigate, given an action object that describes the destination, and back.
 */
package com.fenvetro.dxmarket.client.navigation

/**
 * The application's navigation entry point: screens and view models hand it navigation actions.
 */
interface Navigator {
    fun navigate(request: NavigationAction)

    fun back()
}
