/*
 * Navigation action without fields, so only its class distinguishes it.
 */
package com.fenvetro.dxmarket.client.navigation

class ImageViewerRequest : NavigationAction()
