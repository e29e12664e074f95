package com.fenvetro.dxmarket.client.navigation

/**
 * Setters are private, so messageRes stays 0 and fallback null unless set inside this class.
 */
class MessageOrFallbackRequest : NavigationAction() {
    var messageRes: Int = 0
        private set
    var fallback: NavigationAction? = null
        private set
}
