package com.fenvetro.dxmarket.client.navigation

/**
 * Carries no data; only its type tells it apart from ImageViewerRequest.
 */
class EmptyNavigationRequestTwo : NavigationAction()
