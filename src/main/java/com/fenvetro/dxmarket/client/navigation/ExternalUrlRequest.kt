package com.fenvetro.dxmarket.client.navigation

class ExternalUrlRequest(val isLive: Boolean, private val url: String? = null) : NavigationAction()
