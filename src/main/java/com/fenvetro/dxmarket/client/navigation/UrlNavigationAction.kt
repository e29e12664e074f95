package com.fenvetro.dxmarket.client.navigation

import androidx.annotation.StringRes

/**
 * Opens a web page inside the app, under the given screen title.
 */
class UrlNavigationAction(val url: String, @StringRes val screenTitle: Int) : NavigationAction()
