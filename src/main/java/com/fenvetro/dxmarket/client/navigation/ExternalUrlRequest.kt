/*
 * Request to open a URL, with a live flag; url defaults to null.
 */
package com.fenvetro.dxmarket.client.navigation

class ExternalUrlRequest(val isLive: Boolean, val url: String? = null) : NavigationAction()
