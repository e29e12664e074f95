/*
 * Rewrites a MessageOrFallbackRequest before it is handled. While the app component holder is not
 * ready, it becomes a ShowMessageAction with the request's messageRes; otherwise it becomes its
 * fallback, which may be null. Other requests pass through unchanged.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.DXMarketApplication

open class RequestResolver(private val app: DXMarketApplication) {
    open fun resolve(request: NavigationAction): NavigationAction? {
        return when (request) {
            is MessageOrFallbackRequest -> {
                if (!app.getAppComponentHolder().isReady()) {
                    ShowMessageAction(request.messageRes)
                } else {
                    request.fallback
                }
            }
            else -> request

        }
    }
}
