package com.fenvetro.dxmarket.client.navigation

/**
 * Opens the details of the news item with this id.
 */
class NewsDetailsNavigation(val newsId: String) : NavigationAction()
