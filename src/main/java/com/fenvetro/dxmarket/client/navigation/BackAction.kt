package com.fenvetro.dxmarket.client.navigation

/**
 * Goes back one screen; [closeKeyboard] hides the keyboard first.
 */
class BackAction(val closeKeyboard: Boolean = false) : NavigationAction()
