/*
 * Navigation action that asks for the broker search screen.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class BrokerSearchRequest(private val isLandscape: Boolean) : NavigationAction()
