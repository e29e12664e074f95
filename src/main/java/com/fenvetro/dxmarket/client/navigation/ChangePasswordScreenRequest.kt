/*
 * Navigation action holding a single private Boolean flag, false by default.
 */
package com.fenvetro.dxmarket.client.navigation

class ChangePasswordScreenRequest(private val isLive: Boolean = false) : NavigationAction()
