/*
 * Exposes its private live flag through isLive. The flag defaults to false, which selects the
 * in-app form.
 */
package com.fenvetro.dxmarket.client.navigation

/**
 * Opens password restore: the live form in its own activity, otherwise the in-app form.
 */
class RestorePasswordNavigationRequest(private val live: Boolean = false) : NavigationAction() {
    fun isLive(): Boolean = live
}
