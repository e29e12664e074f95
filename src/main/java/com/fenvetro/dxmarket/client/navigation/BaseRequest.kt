package com.fenvetro.dxmarket.client.navigation

/**
 * Base request for all requests that are processed via the same handler
 */
sealed class BaseRequest : NavigationAction() {
    /**
     * Every subtype reports BaseRequest, so the single handler registered for BaseRequest receives
     * them all.
     */
    override fun getRequestClass(): Class<BaseRequest> = BaseRequest::class.java
}
