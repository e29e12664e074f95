/*
 * Navigation action naming which auth screen to show, defaulting to LOGIN.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.ui.auth.AuthScreen

class RegistrationNavigation @JvmOverloads constructor(
    val loginScreenType: AuthScreen = AuthScreen.LOGIN)
    : NavigationAction()
