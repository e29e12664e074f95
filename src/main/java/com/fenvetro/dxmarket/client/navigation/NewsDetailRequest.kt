/*
 * Request to open one news item, identified by its string id.
 */
package com.fenvetro.dxmarket.client.navigation

class NewsDetailRequest(val newsId: String) : NavigationAction()
