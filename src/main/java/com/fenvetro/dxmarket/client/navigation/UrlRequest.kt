package com.fenvetro.dxmarket.client.navigation

import unnamed.ScreenIdentifier

/**
 * analyticsScreen is UNDEFINED unless given.
 */
class UrlRequest(
        val url: String, val code: Int,
        val analyticsScreen: ScreenIdentifier = ScreenIdentifier.UNDEFINED
) : NavigationAction()
