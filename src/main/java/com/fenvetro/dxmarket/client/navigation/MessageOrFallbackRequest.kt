package com.fenvetro.dxmarket.client.navigation

/**
 * messageRes stays 0 and fallback null unless the sender sets them.
 */
class MessageOrFallbackRequest : NavigationAction() {
    var messageRes: Int = 0
    var fallback: NavigationAction? = null
}
