/*
 * Navigation action that opens the tutorial, with the side-menu flag defaulting to false.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class TutorialRequest @JvmOverloads constructor(
    private val fromSideMenu: Boolean = false
) : NavigationAction() {

    fun isFromSideMenu() = fromSideMenu

}
