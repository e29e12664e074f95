package com.fenvetro.dxmarket.client.ui.web

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Class for [NavigationAction] implementation used to launch http(s) urls.
 */
class WebLinkRequest(val url: String) : NavigationAction()
