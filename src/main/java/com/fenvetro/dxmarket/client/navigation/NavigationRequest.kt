package com.fenvetro.dxmarket.client.navigation

class NavigationRequest @JvmOverloads constructor(val shouldShowPublicWatchlists: Boolean = true) : NavigationAction()
