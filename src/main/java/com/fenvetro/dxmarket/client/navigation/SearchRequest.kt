package com.fenvetro.dxmarket.client.navigation

/**
 * A request for opening Search activity
 */
sealed class SearchRequest : NavigationAction() {
    /**
     * Every subclass reports SearchRequest as its request class, matching
     * SearchNavigationHandler's requestClass.
     */
    override fun getRequestClass(): Class<out NavigationAction> = SearchRequest::class.java
}
