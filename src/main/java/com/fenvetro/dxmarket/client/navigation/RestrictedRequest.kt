/*
 * Navigation action whose only data is the isRestricted flag, fixed at construction.
 */
package com.fenvetro.dxmarket.client.navigation

class RestrictedRequest(val isRestricted: Boolean) : NavigationAction()
