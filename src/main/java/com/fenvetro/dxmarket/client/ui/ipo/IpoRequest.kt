package com.fenvetro.dxmarket.client.ui.ipo

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Opens the IPO screen; it carries no data.
 */
class IpoRequest : NavigationAction()
