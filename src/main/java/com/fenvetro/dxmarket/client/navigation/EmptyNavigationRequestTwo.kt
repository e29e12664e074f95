package com.fenvetro.dxmarket.client.navigation

/**
 * Carries no data; only its type tells it apart from EmptyNavigationRequest.
 */
class EmptyNavigationRequestTwo : NavigationAction()
