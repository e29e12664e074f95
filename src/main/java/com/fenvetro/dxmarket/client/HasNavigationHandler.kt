/*
 * Lets an object hand out its NavigationHandler to callers that look one up.
 */
package com.fenvetro.dxmarket.client

interface HasNavigationHandler {

    fun getNavigationHandler(): NavigationHandler
}
