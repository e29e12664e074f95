/*
 * Declares an IPO screen type that adds nothing to NavigationAction.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class IpoScreen : NavigationAction()
